/*
 * A withdraw manager interface with an implementation that declares no members.
 */
package app.core.withdraw

import cm.lib.core.`in`.ICMMgr

interface WithdrawApi : ICMMgr

class WithdrawApiImpl : WithdrawApi
