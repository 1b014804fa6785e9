/*
 * A ranking manager interface whose implementation adds no members.
 */
package app.core.ranking

import cm.lib.core.`in`.ICMMgr

interface RankingApi : ICMMgr

class RankingApiImpl : RankingApi
