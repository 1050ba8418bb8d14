/*
 * Reading dao before it is assigned throws UninitializedPropertyAccessException.
 */
package app.barcode.util

import app.qrcode.store.MyCodeDaoImpl

/**
 * The app's code repository: MyApplication opens mycodedb, puts its DAO here and hands the holder
 * to CodeUtils.repo, where every screen reads it.
 */
class CodeRepository {
    lateinit var dao: MyCodeDaoImpl
}
