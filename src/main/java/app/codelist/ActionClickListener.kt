/*
 * Handles clicks for many different views through one View.OnClickListener: the integer id picks a
 * branch, and the untyped scope and data2 values are cast to whatever that branch expects.
 * Branches 0–4 forward a tapped list item to a listener held by its adapter. Branches 5–7 open the
 * create-code screen, set a designer logo or reset the scan overlay. The remaining branches read
 * form fields, build a payload string and pass type, payload, raw values and an optional
 * BarcodeFormat to CreateCodeActivity.getProgress. The id and the runtime types of scope and data2
 * must agree when the listener is built, or the click fails with ClassCastException.
 */
package app.codelist

import adapter.HostWrapper
import adapter.MultiAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.AnalyticsHolder
import app.details.CredentialsBinding
import app.details.RegisterBinding
import app.details.SearchBarBinding
import app.details.SignInBinding
import app.details.TabFormBinding
import app.details.SharedHolder
import app.qr.color.QrShapeData
import app.qr.render.MyCode
import app.callbacks.AdCloseCallback
import com.example.myapplication.R
import com.example.myapplication.core.CountryCode
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.databinding.LayoutCreateContactsBinding
import com.example.myapplication.databinding.LayoutCreateEmailBinding
import com.example.myapplication.databinding.LayoutCreateWifiBinding
import com.example.myapplication.databinding.LayoutCreateYoutubeBinding
import com.example.myapplication.fragment.CreateBatchFragment
import com.example.myapplication.fragment.QrDesignerLogoFragment
import com.example.myapplication.fragment.ScanFragment
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.ui.BatchCodesItemClickListener
import com.example.myapplication.ui.CreateCodeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * One instance is built per clickable view with its branch id fixed; an id outside 0..25 makes a
 * click do nothing, because the when below has no else branch.
 */
class ActionClickListener(
    @JvmField val id: Int,
    @JvmField val scope: Any,
    @JvmField val data2: Any?) : View.OnClickListener {

    /**
     * The clicked view v is never read; every branch works only from id, scope and data2.
     */
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // The generic type argument is not checked at runtime; only the raw adapter class
                // is, so a wrong element type would fail later, inside the listener.
                val o = scope as SelectableAdapter<ActionType>
                val o2 = data2 as ActionType
                o.selectionListener.invoke(o2)
            }
            1 -> {
                val o = scope as CountryAndTypeAdapter
                val o2 = data2 as CountryCode
                (o.owner as AdCloseCallback).invoke(o2)
            }
            2 -> {
                val o = scope as CodeListAdapter
                val o2 = data2 as MyCode
                (o.listener as BatchCodesItemClickListener).invoke(o2)
            }
            3 -> {
                val o = scope as SelectableAdapter<QrColorData>
                val o2 = data2 as ColorViewHolder
                val items = (o.source as List<QrColorData>)
                // The item is looked up by the holder's current adapter position at click time, so
                // the holder must still be bound to the adapter when it is tapped.
                val item = items[o2.bindingAdapterPosition]
                // The listener fires only when the tapped colour differs, by equals, from the one
                // held in actionTypes, so tapping the current selection again does nothing.
                if ((o.actionTypes as QrColorData?) != item) {
                    o.selectionListener.invoke(item)
                }
            }
            4 -> {
                val o = scope as CodeListAdapter
                val o2 = data2 as SelectedImageViewHolder
                val items = (o.context as List<QrShapeData>)
                val item = items[o2.bindingAdapterPosition]
                // Same guard as the colour branch: the callback runs only when the tapped shape is
                // not the one already stored in items.
                if (o.items != item.shape) {
                    (o.listener as AdCloseCallback).invoke(item.shape)
                }
            }
            5 -> {
                val fragment = scope as CreateBatchFragment
                val myCodeType = data2 as MyCodeType
                val activity = fragment.requireActivity()
                // With no current batch the id falls back to -1, and that value is still sent as
                // the batchId extra.
                val batchId = fragment.currentBatch?.id ?: -1
                val intent = Intent(activity, CreateCodeActivity::class.java)
                // The code type travels as its toString text, so the receiving screen has to turn
                // that text back into a MyCodeType.
                intent.putExtra("codeType", myCodeType.toString())
                intent.putExtra("batchId", batchId)
                activity.startActivity(intent)
            }
            6 -> {
                val o = scope as QrDesignerLogoFragment
                val detailsBinding = o.viewModel.logoState
                val drawable = (data2 as AppCompatImageView).drawable
                (detailsBinding.root as MutableStateFlow<Drawable?>).value = drawable
                val u = AnalyticsHolder.fireBaseAnalytics
                // Logs a "fire_click" analytics event tagged with this page and view name each
                // time a popular icon is chosen.
                u.logEvent("fire_click", Bundle().apply {
                    putString("page_name", "qr designer logo")
                    putString("view_name", "popular icon")
                })
            }
            7 -> {
                val o = scope as ScanFragment
                // Drop the current selection and go back to scanning
                val bm = o.binding.scvScannedCodes
                // Clearing the bitmap, rects and selected indices before invalidate makes the
                // overlay redraw with nothing on it.
                bm.bitmap = null
                bm.rects.clear()
                bm.selectedIndices.clear()
                bm.invalidate()
                val bitmap = data2 as Bitmap
                // The bitmap from data2 is recycled here, so nothing may draw it after this point.
                bitmap.recycle()
                // Shows the scan frame again and hides the hint and the confirm and cancel
                // controls, returning the screen to its idle scanning look.
                o.binding.scanFrame.visibility = View.VISIBLE
                o.binding.tvScanHint.visibility = View.INVISIBLE
                o.binding.tvConfirm.visibility = View.INVISIBLE
                o.binding.tvCancel.visibility = View.INVISIBLE
                // Clearing isProcessing lets the fragment accept a new scan result. lastScanTime
                // uses elapsedRealtime, a monotonic clock that wall-clock changes do not affect.
                o.isProcessing.set(false)
                o.lastScanTime = SystemClock.elapsedRealtime()
                bitmap.recycle()
            }
            8 -> {
                val j = (scope as LayoutCreateEmailBinding).etMail.text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    val k = MyCodeType.E_MAIL
                    val content = "mailto:$j"
                    val items = arrayOf(j)
                    (data2 as CreateCodeActivity).getProgress(k, content, items, null)
                }
            }
            9 -> {
                val activity = data2 as CreateCodeActivity
                val binding = scope as TabFormBinding
                val j = binding.contentField.text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    // Tab positions 0–6 map in order to EAN-8, EAN-13, Code 39, Code 93, Code 128,
                    // UPC-A and UPC-E; any other position falls back to EAN-13.
                    val k = when (binding.tabLayout.selectedTabPosition) {
                        0 -> BarcodeFormat.EAN_8
                        1 -> BarcodeFormat.EAN_13
                        2 -> BarcodeFormat.CODE_39
                        3 -> BarcodeFormat.CODE_93
                        4 -> BarcodeFormat.CODE_128
                        5 -> BarcodeFormat.UPC_A
                        6 -> BarcodeFormat.UPC_E
                        else -> BarcodeFormat.EAN_13
                    }
                    // Make sure the content can be encoded in the chosen format
                    try {
                        // This trial encode at 470 by 235 only validates the input, and its result
                        // is discarded. For example, letters typed on the EAN-8 tab make the
                        // writer throw, which shows the toast and returns before getProgress runs.
                        MultiFormatWriter().encode(j, k, 470, 235)
                    } catch (e: Throwable) {
                        Toast.makeText(activity, R.string.invalid_input_code, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The items array is empty here, and the chosen format k is passed along so
                    // the barcode is drawn in that format.
                    activity.getProgress(MyCodeType.BAR_CODE, j, arrayOf(), k)
                }
            }
            10 -> {
                val binding = scope as LayoutCreateContactsBinding
                val j = binding.etName.text?.trim().toString()
                val I = binding.etMobile.text?.trim().toString()
                val s = binding.etMail.text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    // trimIndent removes the common indent and the blank first and last lines,
                    // leaving lines from BEGIN:VCARD to END:VCARD. Only the name is required; an
                    // empty phone or mail still yields bare "TEL:" and "EMAIL:" lines.
                    val v = "\n                                            BEGIN:VCARD\n                                            VERSION:3.0\n                                            FN:$j\n                                            TEL:$I\n                                            EMAIL:$s\n                                            END:VCARD\n                                        ".trimIndent()
                    val k = MyCodeType.CONTACTS; val items = arrayOf(j, I, s)
                    (data2 as CreateCodeActivity)
                        .getProgress(k, v, items, null)
                }
            }
            11 -> {
                val binding = scope as LayoutCreateYoutubeBinding
                val tabLayout = binding.tab
                // Tab 0 takes a video id, so "abc" becomes the watch URL ending in "v=abc". Tab 1
                // uses the pasted URL exactly as typed, and any other tab builds a channel link
                // from the entered value.
                val j = tabLayout.selectedTabPosition
                val item = data2 as CreateCodeActivity
                if (j == 0) {
                    val s = binding.etVideoId.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        val v = "https://www.youtube.com/watch?v=$s"
                        item.getProgress(MyCodeType.YOUTUBE, v, arrayOf(s), null)
                    }
                } else if (tabLayout.selectedTabPosition == 1) {
                    val s = binding.etUrl.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.YOUTUBE, s, arrayOf(s), null)
                    }
                } else {
                    val s = binding.etChannel.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        val v = "https://www.youtube.com/channel?v=$s"
                        item.getProgress(MyCodeType.YOUTUBE, v, arrayOf(s), null)
                    }
                }
            }
            12 -> {
                val binding = scope as TabFormBinding
                val j = binding.contentField.text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    // Tab 0 encodes a QR code and every other tab encodes Data Matrix; the code
                    // type passed stays QR_CODE in both cases.
                    val k = if (binding.tabLayout.selectedTabPosition == 0) {
                        BarcodeFormat.QR_CODE
                    } else {
                        BarcodeFormat.DATA_MATRIX
                    }
                    (data2 as CreateCodeActivity
                            ).getProgress(MyCodeType.QR_CODE, j, arrayOf(), k)
                }
            }
            13 -> {
                val binding = scope as SharedHolder
                val j = (binding.quinaryView as AppCompatEditText).text?.trim().toString()
                val I = (binding.quaternaryView as AppCompatEditText).text?.trim().toString()
                val s = (binding.tertiaryView as AppCompatEditText).text?.trim().toString()
                val t = (binding.primaryView as AppCompatEditText).text?.trim().toString()
                val u = (binding.checkableIds as AppCompatEditText).text?.trim().toString()
                val v = (binding.secondaryView as AppCompatEditText).text?.trim().toString()
                // The six fields feed the template as name, phone, email, address, organisation
                // and note, in that order; only the name must be non-empty.
                if (TextUtils.isEmpty(j).not()) {
                    val fn = j.trim().toString()
                    val tel = I.trim().toString()
                    val s2 = s.trim().toString()
                    val t2 = t.trim().toString()
                    val u2 = u.trim().toString()
                    val b = v.trim().toString()
                    val r1 = "\n                                        BEGIN:VCARD\n                                        VERSION:3.0\n                                        FN:$fn\n                                        TEL:$tel\n                                        EMAIL:$s2\n                                        ADR:$t2\n                                        ORG:$u2\n                                        NOTE:$b\n                                        END:VCARD\n                                    ".trimIndent()
                    // items keeps the untouched field values in the same order as the FN, TEL,
                    // EMAIL, ADR, ORG and NOTE lines of the card.
                    val k = MyCodeType.MY_CARD; val items = arrayOf(j, I, s, t, u, v)
                    (data2 as CreateCodeActivity)
                        .getProgress(k, r1, items, null)
                }
            }
            14 -> {
                val binding = scope as RegisterBinding
                val j = binding.tabLayout.selectedTabPosition
                val item = data2 as CreateCodeActivity
                // On tab 0 the username field is appended to the profile URL base. On the other
                // tab the confirm field's text is used unchanged as both payload and item.
                if (j == 0) {
                    val s = binding.usernameField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        val v = "https://www.facebook.com/$s"
                        item.getProgress(MyCodeType.FACEBOOK, v, arrayOf(s), null)
                    }
                } else {
                    val s = binding.confirmField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.FACEBOOK, s, arrayOf(s), null)
                    }
                }
            }
            15 -> {
                val j = ((scope as MultiAdapter).phoneField as AppCompatEditText).text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    // The number is prefixed with the tel scheme, so "123" becomes "tel:123", and
                    // the bare number is kept as the item.
                    val v = "tel:$j"
                    (data2 as CreateCodeActivity)
                        .getProgress(MyCodeType.TEL, v, arrayOf(j), null)
                }
            }
            16 -> {
                var j = ((scope as HostWrapper).target as AppCompatEditText).text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    var item = j.lowercase(Locale.getDefault())
                    if (item.startsWith("http://").not()) {
                        item = j.lowercase(Locale.getDefault())
                        if (item.startsWith("https://").not()) {
                            j = "http://$j"
                        }
                    }
                    (data2 as CreateCodeActivity
                            ).getProgress(MyCodeType.WEBSITE, j, arrayOf(j), null)
                }
            }
            17 -> {
                val binding = scope as RegisterBinding
                val j = binding.tabLayout.selectedTabPosition
                val item = data2 as CreateCodeActivity
                // Here tab 0 reads the confirm field and appends it to the profile URL base, while
                // the other tab sends the username field's text unchanged.
                if (j == 0) {
                    val s = binding.confirmField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        val v = "https://www.paypal.com/$s"
                        item.getProgress(MyCodeType.PAYPAL, v, arrayOf(s), null)
                    }
                } else {
                    val s = binding.usernameField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.PAYPAL, s, arrayOf(s), null)
                    }
                }
            }
            18 -> {
                val binding = scope as CredentialsBinding
                // Unlike the other forms, these two values are used without trimming.
                val j = binding.usernameField.text?.toString() ?: ""
                val s = binding.passwordField.text?.toString() ?: ""
                // At least one field must be filled. Both filled gives the track URL, a newline
                // and then the artist URL, with items (j, s). Only j gives the artist URL alone,
                // and only s gives the track URL alone.
                if (TextUtils.isEmpty(j).not() || TextUtils.isEmpty(s).not()) {
                    val v0 = "https://open.spotify.com/track/$s"
                    val v1 = "https://open.spotify.com/artist/$j"
                    val v2 = v0 + "\n" + v1
                    val item = data2 as CreateCodeActivity
                    if (TextUtils.isEmpty(j).not() && TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.SPOTIFY, v2, arrayOf(j, s), null)
                    } else if (TextUtils.isEmpty(j).not()) {
                        item.getProgress(MyCodeType.SPOTIFY, v1, arrayOf(j), null)
                    } else if (TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.SPOTIFY, v0, arrayOf(s), null)
                    }
                }
            }
            19 -> {
                val binding = scope as LayoutCreateWifiBinding
                val j = binding.etNetworkName.text?.trim().toString()
                val I = binding.etPassword.text?.trim().toString()
                val tabLayout = binding.tab
                val s = when (tabLayout.selectedTabPosition) {
                    0 -> "WPA_WPA2"
                    1 -> "WEB"
                    else -> "FREE"
                }
                // No field is required here, so empty values still produce a payload. For example,
                // tab 0 with name "Home" and password "pw" gives "WIFI:T:WPA_WPA2;S:Home;P:pw;;".
                // items holds security, name and password in that order.
                val v = "WIFI:T:$s;S:$j;P:$I;;"
                (data2 as CreateCodeActivity).getProgress(MyCodeType.WI_FI,
                    v, arrayOf(s, j, I), null)
            }
            20 -> {
                val binding = scope as CredentialsBinding
                val j = binding.passwordField.text?.trim().toString()
                val s = binding.usernameField.text?.trim().toString()
                // Both values are required: the number comes from passwordField and the message
                // body from usernameField. For example, "555" and "hi" produce "sms:555?body=hi".
                if (TextUtils.isEmpty(j) || TextUtils.isEmpty(s)) return
                val v = "sms:$j?body=$s"
                (data2 as CreateCodeActivity)
                    .getProgress(MyCodeType.SMS, v, arrayOf(j, s), null)
            }
            21 -> {
                // This branch and the next read the same search field and send the raw text as
                // payload; they differ only in passing CLIPBOARD or TEXT.
                val j = (scope as SearchBarBinding).searchField.text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    (data2 as CreateCodeActivity
                            ).getProgress(MyCodeType.CLIPBOARD, j, arrayOf(j), null)
                }
            }
            22 -> {
                val j = (scope as SearchBarBinding).searchField.text?.trim().toString()
                if (TextUtils.isEmpty(j).not()) {
                    (data2 as CreateCodeActivity
                            ).getProgress(MyCodeType.TEXT, j, arrayOf(j), null)
                }
            }
            23 -> {
                val item = data2 as CreateCodeActivity
                val j = (scope as SearchBarBinding).searchField.text?.trim().toString()

                if (TextUtils.isEmpty(j).not()) {
                    val k = BarcodeFormat.EAN_13
                    // Make sure the content is a valid EAN-13 code
                    try {
                        // The input must survive an EAN-13 trial encode at 470 by 235, so content
                        // the writer rejects, such as letters, shows the toast and stops before a
                        // BOOK code is requested.
                        MultiFormatWriter().encode(j, k, 470, 235)
                    } catch (e: Throwable) {
                        Toast.makeText(item, R.string.invalid_input_code, Toast.LENGTH_SHORT).show()
                        return
                    }
                    item.getProgress(MyCodeType.BOOK, j, arrayOf(j), k)
                }
            }
            24 -> {
                val binding = scope as SignInBinding
                val j = binding.tabLayout.selectedTabPosition
                val item = data2 as CreateCodeActivity
                // On tab 0 the password field's text is appended to the profile URL base. Any
                // other tab sends the username field's text unchanged.
                if (j == 0) {
                    val s = binding.passwordField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        val v = "https://www.instagram.com/$s"
                        item.getProgress(MyCodeType.INSTAGRAM, v, arrayOf(s), null)
                    }
                } else {
                    val s = binding.usernameField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.INSTAGRAM, s, arrayOf(s), null)
                    }
                }
            }
            25 -> {
                val binding = scope as SignInBinding
                val j = binding.tabLayout.selectedTabPosition
                val item = data2 as CreateCodeActivity
                // This follows the same tab rule as the branch above: tab 0 builds a profile URL
                // from passwordField, and other tabs pass usernameField as typed.
                if (j == 0) {
                    val s = binding.passwordField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        val v = "https://twitter.com/$s"
                        item.getProgress(MyCodeType.TWITTER, v, arrayOf(s), null)
                    }
                } else {
                    val s = binding.usernameField.text?.trim().toString()
                    if (TextUtils.isEmpty(s).not()) {
                        item.getProgress(MyCodeType.TWITTER, s, arrayOf(s), null)
                    }
                }
            }
        }
    }
}
