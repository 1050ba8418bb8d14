/*
 * Holds a single MyCode as batchCode, with data-class equality, hashing and copy.
 */
package app.barcode.util

import app.qr.render.MyCode

data class AddScanBatchCodeEvent(val batchCode: MyCode)
