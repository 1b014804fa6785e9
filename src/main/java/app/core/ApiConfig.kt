/*
 * Holds the server host and the relative endpoint paths for proverb, popularity, choice question,
 * subject and logout calls. It also turns any such path into a full URL.
 */
package app.core

import common.router.ClickRouter

object ApiConfig {
    /**
     * Read from ClickRouter.HostProvider when the object first loads; because it is a var, a later
     * assignment changes every URL built afterwards.
     */
    var baseHost = ClickRouter.HostProvider.host()

    const val proverbDataPath = "/api/v1/reading_news_elder/proverb/data"
    const val proverbAnswerPath = "/api/v1/reading_news_elder/proverb/answer"
    const val proverbGiveUpPath = "/api/v1/reading_news_elder/proverb/give_up"
    const val proverbStrengthPath = "/api/v1/reading_news_elder/proverb/physical_strength"
    const val proverbRankingCurPath = "/api/v1/reading_news_elder/proverb/ranking/cur"
    const val proverbRankingPrePath = "/api/v1/reading_news_elder/proverb/ranking/pre"

    const val popularityRankingPath = "/api/v1/reading_news_elder/popularity/ranking"
    const val popularityValuePath = "/api/v1/reading_news_elder/popularity/value"

    const val choiceQuestionDataPath = "/api/v1/reading_news_elder/choice_question/data"
    const val choiceQuestionStrengthPath = "/api/v1/reading_news_elder/choice_question/strength"

    const val subjectDataPath = "/api/v1/reading_news_elder/subject/data"
    const val subjectStrengthPath = "/api/v1/reading_news_elder/subject/strength"

    const val logoutPath = "/api/v1/reading_news_elder/user/logout"

    const val deviceIdKey = "device_id"

    fun String.getUrl(): String {
        return "http://$baseHost$this/${AppFactory.application.packageName}"
    }

}
