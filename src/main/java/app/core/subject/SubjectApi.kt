/*
 * A subject manager interface with an implementation that declares no members.
 */
package app.core.subject

import cm.lib.core.`in`.ICMMgr

interface SubjectApi : ICMMgr

class SubjectApiImpl : SubjectApi
