/*
 * Static helpers that format money for display and convert between the API model objects and the
 * stored *Msg objects. formatAmount either writes a sub-unit string or falls back to
 * formatCurrency, which builds a NumberFormat for the given ISO currency code. The to*Msg methods
 * copy fields one by one. toSurveyMsg nests questions and their answer choices with links back to
 * their owners, and toUserResponse goes the other way for outgoing responses. All conversions
 * share the private orZero, toDate and toDateTime helpers.
 */
package app.gift;

import com.google.api.client.util.DateTime;
import com.seldafen.data.model.AnswerChoiceMsg;
import com.seldafen.data.model.QuestionMsg;
import com.seldafen.data.model.SurveyMsg;
import com.seldafen.requ.model.GiftOptionMsg;
import com.seldafen.requ.model.PaymentOptionMsg;
import com.seldafen.requ.model.ResponseAnswerMsg;
import com.seldafen.requ.model.UserNotificationMsg;
import com.seldafen.requ.model.UserResponseMsg;
import com.seldafen.web.googmsg.deviceApi.model.GiftOption;
import com.seldafen.web.googmsg.deviceApi.model.PaymentOption;
import com.seldafen.web.googmsg.deviceApi.model.UserNotification;
import com.seldafen.web.googmsg.surveyApi.model.AnswerChoice;
import com.seldafen.web.googmsg.surveyApi.model.Question;
import com.seldafen.web.googmsg.surveyApi.model.ResponseAnswer;
import com.seldafen.web.googmsg.surveyApi.model.Survey;
import com.seldafen.web.googmsg.surveyApi.model.UserResponse;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public abstract class CurrencyFormatter {

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
     * currency and NullPointerException for null, so callers must pass a valid code.
     */
    public static String formatCurrency(double value, String currencyCode){
        NumberFormat numberFormat;

        Currency currency = Currency.getInstance(currencyCode);

        // With an Arabic default locale the number is laid out by the English currency format;
        // every other locale uses its own format.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            numberFormat = NumberFormat.getCurrencyInstance(Locale.ENGLISH);
        } else {
            numberFormat = NumberFormat.getCurrencyInstance();
        }

        numberFormat.setCurrency(currency);

        // HUF is shown with no fraction digits, so 1234.6 is rounded to 1,235. Every other
        // currency always shows exactly two, so 3.5 USD in a US locale becomes $3.50.
        if (currencyCode.equals("HUF")) {
            numberFormat.setMaximumFractionDigits(0);
        } else {
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
        }

        return numberFormat.format(value);
    }

    public static String formatAmount(double value, String currencyCode, String countryCode) {
        // Any value under 1, negatives included, becomes whole pence: 0.456 GBP gives
        // Math.round(45.6) = 46, shown as 46p.
        if (currencyCode.equals("GBP") && value < 1) {
            return Math.round ((value * 100)) + "p";
        } else if (currencyCode.equals("USD") && (countryCode != null && countryCode.equals("US")) && value < 1) {
            return Math.round ((value * 100)) + "\u00A2";
        } else {
            return formatCurrency(value, currencyCode);
        }
    }

    /*
     * The mappers below turn the Endpoints models into the stored *Msg rows and back, for
     * SyncService. Missing numbers become 0 and missing dates stay null.
     */

    public static SurveyMsg toSurveyMsg(Survey survey) {
        // UUID.fromString throws on an id that is not in UUID form, so a survey with a bad id
        // cannot be mapped.
        SurveyMsg surveyMsg = new SurveyMsg();
        surveyMsg.setUuid(UUID.fromString(survey.getId()));
        surveyMsg.setTitle(survey.getTitle());
        surveyMsg.setIr(survey.getIr());
        surveyMsg.setLoi(survey.getLoi());
        surveyMsg.setRadius(orZero(survey.getRadius()));
        surveyMsg.setCreditsPerResponse(orZero(survey.getCreditsPerResponse()));
        surveyMsg.setResponsesRequired(survey.getResponsesRequired() == null ? 0 : survey.getResponsesRequired());
        surveyMsg.setStatus(survey.getStatus());
        surveyMsg.setPanelKey(survey.getPanelKey());
        surveyMsg.setDbQuotaId(survey.getDbQuotaId());
        surveyMsg.setLongitude(orZero(survey.getLongitude()));
        surveyMsg.setLatitude(orZero(survey.getLatitude()));
        surveyMsg.setRequestingUserId(survey.getRequestingUserId());
        surveyMsg.setCreationDate(toDate(survey.getCreationDate()));
        surveyMsg.setStartDate(toDate(survey.getStartDate()));
        surveyMsg.setEndDate(toDate(survey.getEndDate()));
        surveyMsg.setSurveyUrl(survey.getSurveyUrl());
        surveyMsg.setSource(survey.getSource());
        surveyMsg.setSurveyType(survey.getSurveyType());
        surveyMsg.setAmt(orZero(survey.getAmt()));
        surveyMsg.setCcy(survey.getCcy());
        // A survey without a questions list maps to a SurveyMsg with no questions.
        if (survey.getQuestions() != null) {
            for (Question question : survey.getQuestions()) {
                QuestionMsg questionMsg = new QuestionMsg();
                questionMsg.setId(question.getId());
                // Each question points back to its SurveyMsg, and below each answer choice points
                // back to its QuestionMsg, so the stored rows can be joined to their owners.
                questionMsg.setSurvey(surveyMsg);
                questionMsg.setQuestionText(question.getQuestionText());
                questionMsg.setQuestionType(question.getQuestionType());
                questionMsg.setInternalId(question.getInternalId() == null ? 0 : question.getInternalId());
                if (question.getAnswerChoices() != null) {
                    for (AnswerChoice answerChoice : question.getAnswerChoices()) {
                        AnswerChoiceMsg answerChoiceMsg = new AnswerChoiceMsg();
                        answerChoiceMsg.setQuestion(questionMsg);
                        answerChoiceMsg.setAnswerChoiceId(answerChoice.getId());
                        answerChoiceMsg.setAnswerText(answerChoice.getAnswerText());
                        answerChoiceMsg.setNextQuestionId(answerChoice.getNextQuestionId() == null ? 0 : answerChoice.getNextQuestionId());
                        answerChoiceMsg.setOrderNo(answerChoice.getOrderNo() == null ? 0 : answerChoice.getOrderNo());
                        // A missing next-question id or order number is stored as 0.
                        questionMsg.addAnswerChoice(answerChoiceMsg);
                    }
                }
                surveyMsg.addQuestion(questionMsg);
            }
        }
        return surveyMsg;
    }

    /**
     * Builds the outgoing API object from a stored response through chained setters; location
     * values are copied as they are, and the two times are turned into DateTime.
     */
    public static UserResponse toUserResponse(UserResponseMsg userResponseMsg) {
        UserResponse userResponse = new UserResponse()
                .setInstallKey(userResponseMsg.getInstallKey())
                .setLocationAccuracy(userResponseMsg.getLocationAccuracy())
                .setResponseExtras(userResponseMsg.getResponseExtras())
                .setResponseLatitude(userResponseMsg.getResponseLatitude())
                .setResponseLongitude(userResponseMsg.getResponseLongitude())
                .setResponseStartTime(toDateTime(userResponseMsg.getResponseStartTime()))
                .setResponseTime(toDateTime(userResponseMsg.getResponseTime()))
                .setResponseType(userResponseMsg.getResponseType())
                .setSurveyId(userResponseMsg.getSurveyId());
        // With no stored answers, responseAnswers is left unset instead of being set to an empty
        // list.
        if (userResponseMsg.getResponseAnswers() != null) {
            List<ResponseAnswer> answers = new ArrayList<>();
            for (ResponseAnswerMsg answer : userResponseMsg.getResponseAnswers()) {
                answers.add(new ResponseAnswer()
                        .setAnswerChoiceId(answer.getAnswerChoiceId())
                        .setResponseText(answer.getResponseText()));
            }
            userResponse.setResponseAnswers(answers);
        }
        return userResponse;
    }

    public static UserNotificationMsg toUserNotificationMsg(UserNotification notification) {
        UserNotificationMsg message = new UserNotificationMsg();
        message.setId(notification.getId());
        message.setMsgTitle(notification.getMsgTitle());
        message.setMsgText(notification.getMsgText());
        message.setTimestamp(toDate(notification.getTimestamp()));
        return message;
    }

    public static PaymentOptionMsg toPaymentOptionMsg(PaymentOption paymentOption) {
        PaymentOptionMsg option = new PaymentOptionMsg();
        option.setId(paymentOption.getId());
        option.setCcy(paymentOption.getCcy());
        // A missing minimum amount becomes 0.0 and a missing sort order becomes 0.
        option.setMinimumAmount(orZero(paymentOption.getMinimumAmount()));
        option.setOptionName(paymentOption.getOptionName());
        option.setOptionType(paymentOption.getOptionType());
        option.setPanelKey(paymentOption.getPanelKey());
        option.setSortOrder(paymentOption.getSortOrder() == null ? 0 : paymentOption.getSortOrder());
        return option;
    }

    public static GiftOptionMsg toGiftOptionMsg(GiftOption giftOption) {
        GiftOptionMsg option = new GiftOptionMsg();
        option.setId(giftOption.getId());
        option.setAmt(giftOption.getAmt());
        option.setCcy(giftOption.getCcy());
        option.setImageUrl(giftOption.getImageUrl());
        option.setOptionId(giftOption.getOptionId());
        option.setOptionName(giftOption.getOptionName());
        option.setPanelKey(giftOption.getPanelKey());
        option.setSortOrder(giftOption.getSortOrder() == null ? 0 : giftOption.getSortOrder());
        option.setStatus(giftOption.getStatus());
        option.setTerms1(giftOption.getTerms1());
        option.setTerms2(giftOption.getTerms2());
        return option;
    }

    /**
     * Unboxes a Double, so null gives 0.0 and 2.5 stays 2.5.
     */
    private static double orZero(Double value) {
        return value == null ? 0 : value;
    }

    private static Date toDate(DateTime dateTime) {
        // DateTime.getValue gives milliseconds since the epoch, which is what the Date constructor
        // takes.
        return dateTime == null ? null : new Date(dateTime.getValue());
    }

    private static DateTime toDateTime(Date date) {
        return date == null ? null : new DateTime(date);
    }
}
