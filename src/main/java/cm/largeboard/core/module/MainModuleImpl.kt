/*
 * Declares an implementation of MainModule that adds no members of its own.
 */
package cm.largeboard.core.module

import app.config.core.module.MainModule

class MainModuleImpl : MainModule
