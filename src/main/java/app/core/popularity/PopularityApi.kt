/*
 * A popularity manager interface whose implementation adds no members of its own.
 */
package app.core.popularity

import cm.lib.core.`in`.ICMMgr

interface PopularityApi : ICMMgr

class PopularityApiImpl : PopularityApi
