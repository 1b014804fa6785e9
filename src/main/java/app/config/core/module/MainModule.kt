package app.config.core.module

import cm.lib.core.`in`.ICMMgr

/** The main screen's module, made once by the app factory when the main screen starts. */
interface MainModule : ICMMgr
