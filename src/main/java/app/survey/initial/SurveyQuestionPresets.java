package app.survey.initial;

import com.seldafen.base.survey.question.SurveyQuestionMediaType;
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer;
import com.seldafen.base.survey.question.option.SurveyQuestionOption;
import com.seldafen.base.survey.question.option.SurveyQuestionOptionMediaType;

import kotlin.collections.s_2;

/**
 * Single shared instance holding fixed first-run question states; every getter returns the same
 * object on every call.
 */
public final class SurveyQuestionPresets {
  public static final SurveyQuestionPresets INSTANCE = new SurveyQuestionPresets();

  private static final InitialSurveyQuestionViewState noChoiceQuestion;

  private static final InitialSurveyQuestionViewState genderQuestion;

  private static final InitialSurveyQuestionViewState birthMonthYearQuestion;

  private static final InitialSurveyQuestionViewState postalCodeQuestion;

  public static final int presetCount;

  static {
    // Only this intro state carries body text; the other three presets pass an empty string there.
    noChoiceQuestion = new InitialSurveyQuestionViewState(false, false, null, true, "Skip for now", "Continue", null, "Sometimes we get surveys for car owners only other times, questions about makeup brand preferences.\n\nTo give you the surveys that fit you, we have to ask some basic questions.\n\n\n", SurveyQuestionMediaType.NoChoice, null, null, null, null, null, null, null, null, null, 261703, null);
    // Option ids "1" to "3" pair with their numeric order values 1 to 3, so reordering the array
    // must keep ids, labels and numbers matched.
    genderQuestion = new InitialSurveyQuestionViewState(false, false, null, true, "Skip for now", "Continue", null, "", SurveyQuestionMediaType.SingleChoice, s_2.q(new SurveyQuestionOption[] { new SurveyQuestionOption("1", "Woman", SurveyQuestionOptionMediaType.RadioButton, null, 1), new SurveyQuestionOption("2", "Man", SurveyQuestionOptionMediaType.RadioButton, null, 2), new SurveyQuestionOption("3", "Non-binary", SurveyQuestionOptionMediaType.RadioButton, null, 3) }), new SurveyQuestionAnswer("1", null, 2, null), null, null, null, null, null, null, null, 260167, null);
    // Same skip and continue labels as the other presets; only the media type differs from the
    // postal code preset.
    birthMonthYearQuestion = new InitialSurveyQuestionViewState(false, false, null, true, "Skip for now", "Continue", null, "", SurveyQuestionMediaType.MonthYear, null, null, null, null, null, null, null, null, null, 261703, null);
    postalCodeQuestion = new InitialSurveyQuestionViewState(false, false, null, true, "Skip for now", "Continue", null, "", SurveyQuestionMediaType.PostalCode, null, null, null, null, null, null, null, null, null, 261703, null);
    presetCount = 8;
  }

  /**
   * Private so INSTANCE stays the only object; the states themselves are built once in the static
   * block.
   */
  private SurveyQuestionPresets() {}

  public final InitialSurveyQuestionViewState getBirthMonthYearQuestion() {
    return birthMonthYearQuestion;
  }

  public final InitialSurveyQuestionViewState getGenderQuestion() {
    return genderQuestion;
  }

  public final InitialSurveyQuestionViewState getNoChoiceQuestion() {
    return noChoiceQuestion;
  }

  public final InitialSurveyQuestionViewState getPostalCodeQuestion() {
    return postalCodeQuestion;
  }
}
