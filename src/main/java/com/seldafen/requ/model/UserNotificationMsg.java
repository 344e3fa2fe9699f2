/*
 * Holds one notification for the user, with its title, text, read status and time, as an ORMLite
 * table row keyed by an id that the caller supplies.
 */
package com.seldafen.requ.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Notification message for the user.
 *
 */
@DatabaseTable
public class UserNotificationMsg {

    /**
     * The id is not generated, so setId must run before the row is created, and reusing an id
     * conflicts with the existing row.
     */
    @DatabaseField(id = true)
    private Long id;
    @DatabaseField
    private String msgReadStatus;
    /**
     * Width 2048 widens the column beyond the default String width of 255 that ORMLite gives the
     * other text fields here.
     */
    @DatabaseField(width = 2048)
    private String msgText;
    @DatabaseField
    private String msgTitle;
    @DatabaseField
    private Date timestamp;

    public String getMsgReadStatus() {

        return msgReadStatus;
    }

    public String getMsgText() {

        return msgText;
    }

    public String getMsgTitle() {

        return msgTitle;
    }

    public void setId(Long id) {

        this.id = id;
    }

    public void setMsgText(String msgText) {

        this.msgText = msgText;
    }

    public void setMsgTitle(String msgTitle) {

        this.msgTitle = msgTitle;
    }

    public void setTimestamp(Date timestamp) {

        this.timestamp = timestamp;
    }
}
