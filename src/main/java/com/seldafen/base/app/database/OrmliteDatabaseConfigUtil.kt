/*
 * Lists the ORMLite entity classes of the app database in one array for the OrmLiteConfigUtil
 * base. The config utility reads their annotations to generate the table configuration file.
 */
package com.seldafen.base.app.database

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil
import com.seldafen.base.charity.CharityDb
import com.seldafen.base.legacy_survey.LegacySurveyDb
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoiceDb
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDb
import com.seldafen.base.legacy_survey.user_response.UserResponseDb
import com.seldafen.base.user.messages.UserMessageDb
import com.seldafen.base.user.payment.PaymentOptionDb
import com.seldafen.base.user.payment.gift.GiftOptionDb

/**
 * The tables of requDB. writeConfigFile(file, classes) writes res/raw/ormlite_config.txt from their
 * annotations.
 */
object OrmliteDatabaseConfigUtil : OrmLiteConfigUtil() {
    /**
     * Each of these nine classes gets a table entry in the generated config. A persisted class
     * left out of this array gets no entry, so a new entity must be added here.
     */
    val classes: Array<Class<*>> = arrayOf(
        LegacySurveyDb::class.java,
        LegacySurveyQuestionDb::class.java,
        LegacySurveyQuestionAnswerChoiceDb::class.java,
        UserResponseDb::class.java,
        ResponseAnswerDb::class.java,
        CharityDb::class.java,
        PaymentOptionDb::class.java,
        GiftOptionDb::class.java,
        UserMessageDb::class.java,
    )
}
