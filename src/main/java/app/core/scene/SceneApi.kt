/*
 * Two scene manager interfaces, each paired with an implementation that declares no members.
 */
package app.core.scene

import cm.lib.core.`in`.ICMMgr

interface SceneApi : ICMMgr

class SceneRepositoryImpl : SceneApi

interface SceneStore : ICMMgr

class ChatSceneRepository : SceneStore
