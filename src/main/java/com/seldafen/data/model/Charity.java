package com.seldafen.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A charity offered for donations, in the charity table; the list is replaced on each sync.
 */
@DatabaseTable
public class Charity {
    @DatabaseField(generatedId = true)
    Long id;
    @DatabaseField
    String charityName;
    @DatabaseField
    Integer priority;

    public void setCharityName(final String aCharityName) {
        charityName = aCharityName;
    }

    public void setPriority(final Integer aPriority) {
        priority = aPriority;
    }
}
