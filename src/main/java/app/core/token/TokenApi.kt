/*
 * A token manager interface whose implementation adds no members of its own.
 */
package app.core.token

import cm.lib.core.`in`.ICMMgr

interface TokenApi : ICMMgr

class TokenApiImpl : TokenApi
