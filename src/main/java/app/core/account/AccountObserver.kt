/*
 * Empty listener type used as AccountManager's observer type parameter.
 */
package app.core.account

interface AccountObserver {

}
