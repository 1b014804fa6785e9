/*
 * A proverb manager interface with an implementation that declares no members.
 */
package app.core.proverb

import cm.lib.core.`in`.ICMMgr

interface ProverbApi : ICMMgr

class ProverbApiImpl : ProverbApi
