/*
 * A choice manager interface with an implementation that declares no members.
 */
package app.core.choice

import cm.lib.core.`in`.ICMMgr

interface ChoiceApi : ICMMgr

class ChoiceApiImpl : ChoiceApi
