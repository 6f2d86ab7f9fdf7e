/*
 * Declares Options as an empty class with no fields or behaviour.
 */
package com.fenterio.vmms.android.options

class Options {

}
