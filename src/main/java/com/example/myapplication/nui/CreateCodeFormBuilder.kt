/*
 * Builds the create-code screen's input form for the MyCodeType the activity holds. setup inflates
 * one layout and often wraps its fields in a holder object. It then wires tabs or helper listeners
 * where a form has them, appends the layout to cardView, and points saveButton at a listener that
 * receives the holder, so the save path reads the user's input through that holder.
 * CodeActionListener is the imported app.codelist.ActionClickListener. The activity owns every
 * view and the code type. Since setup only appends views, it belongs after codeType is set and the
 * activity's binding exists, and only once.
 */
package com.example.myapplication.nui

import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.databinding.LayoutCreateBarcodeBinding
import com.example.myapplication.databinding.LayoutCreateBookBinding
import com.example.myapplication.databinding.LayoutCreateClipboardBinding
import com.example.myapplication.databinding.LayoutCreateContactsBinding
import com.example.myapplication.databinding.LayoutCreateEmailBinding
import com.example.myapplication.databinding.LayoutCreateFacebookBinding
import com.example.myapplication.databinding.LayoutCreateInstagramBinding
import com.example.myapplication.databinding.LayoutCreateMycardBinding
import com.example.myapplication.databinding.LayoutCreatePaypalBinding
import com.example.myapplication.databinding.LayoutCreateQrcodeBinding
import com.example.myapplication.databinding.LayoutCreateSmsBinding
import com.example.myapplication.databinding.LayoutCreateSpotifyBinding
import com.example.myapplication.databinding.LayoutCreateTelBinding
import com.example.myapplication.databinding.LayoutCreateTextBinding
import com.example.myapplication.databinding.LayoutCreateTwitterBinding
import com.example.myapplication.databinding.LayoutCreateViberBinding
import com.example.myapplication.databinding.LayoutCreateWebsiteBinding
import com.example.myapplication.databinding.LayoutCreateWhatsappBinding
import com.example.myapplication.databinding.LayoutCreateWifiBinding
import com.example.myapplication.databinding.LayoutCreateYoutubeBinding
import app.codelist.ActionClickListener as CodeActionListener
import app.details.CredentialsBinding
import app.details.RegisterBinding
import app.details.SearchBarBinding
import app.details.PhoneFormBinding
import app.details.SignInBinding
import app.details.TabFormBinding
import app.details.SharedHolder as MyCardBinding
import adapter.HostWrapper
import adapter.MultiAdapter
import com.example.myapplication.ui.CreateCodeActivity
import com.example.myapplication.ui.UrlPrefixListener
import com.example.myapplication.ui.ViberFormListener
import com.example.myapplication.ui.WhatsAppFormListener

/**
 * Holds only the activity and reads codeType, layoutInflater and binding from it at the moment
 * setup runs.
 */
class CreateCodeFormBuilder(private val activity: CreateCodeActivity) {

    // Inflates the input form for the current code type into the card and wires the save button.
    fun setup() {
        // Only the listed types get a form and a save listener. Any other value falls to the empty
        // else branch, which leaves the card empty and the save button untouched.
        when (activity.codeType) {
            // Example: for FACEBOOK the card gains the Facebook layout, setupTabs receives
            // etFacebookId then etUrl, and a save tap runs CodeActionListener(14) with a
            // RegisterBinding holding those fields.
            MyCodeType.FACEBOOK -> {
                // Inflating without a parent means cardView's defaults replace the layout_
                // attributes on the XML root. addView appends, so running setup twice would stack
                // two forms in the card.
                val layout = LayoutCreateFacebookBinding.inflate(activity.layoutInflater)
                // layout.tab goes both into this holder and into setupTabs, so the holder and the
                // activity work on the same tab row. PayPal fills the same RegisterBinding slots
                // with etLink and etUserName.
                val binding = RegisterBinding(
                    layout.root,
                    layout.etFacebookId,
                    layout.etUrl,
                    layout.flInput,
                    layout.tab
                )
                // The fields go to setupTabs in this list's order, not the constructor's order, so
                // reordering the RegisterBinding arguments does not change what setupTabs
                // receives.
                activity.setupTabs(layout.tab, listOf(layout.etFacebookId, layout.etUrl))
                activity.binding.cardView.addView(layout.root)
                // setOnClickListener replaces any earlier listener, so the button saves only this
                // form. The integers passed to CodeActionListener across the branches run from 8
                // to 25 with each used once. Keep new ones unique.
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(14, binding, activity)
                )
            }

            MyCodeType.INSTAGRAM -> {
                val layout = LayoutCreateInstagramBinding.inflate(activity.layoutInflater)
                // SignInBinding takes the url field before the user name field. Twitter fills the
                // same positions, so the Instagram and Twitter branches differ only in layout
                // class and listener integer.
                val binding = SignInBinding(
                    layout.root,
                    layout.etUrl,
                    layout.etUserName,
                    layout.flInput,
                    layout.tab
                )
                // The list is etUserName then etUrl, while the constructor takes etUrl first. The
                // two orders are independent.
                activity.setupTabs(layout.tab, listOf(layout.etUserName, layout.etUrl))
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(24, binding, activity)
                )
            }

            // Unlike most branches, saving does not go through CodeActionListener.
            // WhatsAppFormListener handles both the country tap and the save.
            MyCodeType.WHATSAPP -> {
                val layout = LayoutCreateWhatsappBinding.inflate(activity.layoutInflater)
                // The holder keeps only the root, the number field and the country label. No tab
                // row is set up for this form.
                val binding = PhoneFormBinding(
                    layout.root,
                    layout.etInput,
                    layout.tvCountry
                )
                // The country tap and the save button both receive this same binding. The country
                // picked through tvCountry and the text in etInput are therefore read from one
                // object.
                layout.tvCountry.setOnClickListener(
                    WhatsAppFormListener(activity, binding)
                )
                activity.binding.cardView.addView(layout.root)
                // Same class as the country listener, but with the arguments swapped: binding
                // first, then activity.
                activity.binding.saveButton.setOnClickListener(
                    WhatsAppFormListener(binding, activity)
                )
            }

            // The three fields go to setupTabs but are never wrapped in a holder, so the save path
            // receives the generated layout binding itself.
            MyCodeType.YOUTUBE -> {
                val layout = LayoutCreateYoutubeBinding.inflate(activity.layoutInflater)
                // Three tabs here. The fields are listed video id, url, channel, which is the
                // reverse of the layout's field order.
                activity.setupTabs(
                    layout.tab,
                    listOf(layout.etVideoId, layout.etUrl, layout.etChannel)
                )
                activity.binding.cardView.addView(layout.root)
                // Passing the raw layout binding, as the contacts, e-mail and Wi-Fi branches also
                // do, leaves every field of the layout reachable from CodeActionListener.
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(11, layout, activity)
                )
            }

            MyCodeType.SPOTIFY -> {
                val layout = LayoutCreateSpotifyBinding.inflate(activity.layoutInflater)
                // Spotify has no tab row, so setupTabs is not called. Both fields are held
                // together in the binding.
                val binding = CredentialsBinding(
                    layout.root,
                    layout.etArtist,
                    layout.etSong
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(18, binding, activity)
                )
            }

            MyCodeType.TWITTER -> {
                val layout = LayoutCreateTwitterBinding.inflate(activity.layoutInflater)
                val binding = SignInBinding(
                    layout.root,
                    layout.etUrl,
                    layout.etUserName,
                    layout.flInput,
                    layout.tab
                )
                // As with Instagram, the tab list puts the user name first.
                activity.setupTabs(layout.tab, listOf(layout.etUserName, layout.etUrl))
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(25, binding, activity)
                )
            }

            MyCodeType.PAYPAL -> {
                val layout = LayoutCreatePaypalBinding.inflate(activity.layoutInflater)
                // etLink takes the second slot and etUserName the third, while setupTabs receives
                // them the other way round, user name first.
                val binding = RegisterBinding(
                    layout.root,
                    layout.etLink,
                    layout.etUserName,
                    layout.flInput,
                    layout.tab
                )
                activity.setupTabs(layout.tab, listOf(layout.etUserName, layout.etLink))
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(17, binding, activity)
                )
            }

            MyCodeType.VIBER -> {
                val layout = LayoutCreateViberBinding.inflate(activity.layoutInflater)
                val binding = PhoneFormBinding(
                    layout.root,
                    layout.etInput,
                    layout.tvCountry
                )
                // Viber mirrors WhatsApp but uses ViberFormListener instead of
                // WhatsAppFormListener. Again the tap and the save share one binding.
                layout.tvCountry.setOnClickListener(
                    ViberFormListener(activity, binding)
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    ViberFormListener(binding, activity)
                )
            }

            // Example: for CLIPBOARD, a save tap runs CodeActionListener(21) with a
            // SearchBarBinding of root, etContent and flInput. No tab row or extra listener is
            // set.
            MyCodeType.CLIPBOARD -> {
                val layout = LayoutCreateClipboardBinding.inflate(activity.layoutInflater)
                // Clipboard, text and book all build a SearchBarBinding. Only the integer given to
                // CodeActionListener differs among the three.
                val binding = SearchBarBinding(
                    layout.root,
                    layout.etContent,
                    layout.flInput,
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(21, binding, activity)
                )
            }

            MyCodeType.TEXT -> {
                val layout = LayoutCreateTextBinding.inflate(activity.layoutInflater)
                val binding = SearchBarBinding(
                    layout.root,
                    layout.etContent,
                    layout.flInput,
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(22, binding, activity)
                )
            }

            MyCodeType.WEBSITE -> {
                // No setupTabs call and no holder class here. The layout binding is used only to
                // hand out etInput and the two prefix labels.
                val layout = LayoutCreateWebsiteBinding.inflate(activity.layoutInflater)

                // The website form has no binding object. The HostWrapper is the shared state for
                // both prefix buttons and the save listener, so its target must point at etInput
                // before any of them is clicked.
                val wrapper = HostWrapper()
                wrapper.target = layout.etInput
                activity.binding.cardView.addView(layout.root)
                // Both prefix taps act on the same wrapper. The second argument, 0 or 1, is the
                // only thing separating the two listeners.
                layout.tvWww.setOnClickListener(
                    UrlPrefixListener(wrapper, 0)
                )

                layout.tvCom.setOnClickListener(
                    UrlPrefixListener(wrapper, 1)
                )

                // The save listener gets the wrapper, not the layout, so it sees the same target
                // the prefix buttons write to.
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(16, wrapper, activity)
                )
            }

            MyCodeType.CONTACTS -> {

                // No holder, tabs or extra listeners. The whole layout binding goes to
                // CodeActionListener.
                val layout = LayoutCreateContactsBinding.inflate(activity.layoutInflater)
                activity.binding.cardView.addView(layout.root)

                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(10, layout, activity)
                )
            }

            MyCodeType.E_MAIL -> {
                // Built the same way as contacts; only the layout class and the integer 8 differ.
                val layout = LayoutCreateEmailBinding.inflate(activity.layoutInflater)
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(8, layout, activity)
                )
            }

            MyCodeType.SMS -> {
                val layout = LayoutCreateSmsBinding.inflate(activity.layoutInflater)
                // CredentialsBinding is shared with Spotify. Here the first field slot holds the
                // message content and the second the mobile number, where Spotify puts artist and
                // song.
                val binding = CredentialsBinding(
                    layout.root,
                    layout.etContent,
                    layout.etMobile
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(20, binding, activity)
                )
            }

            MyCodeType.MY_CARD -> {
                val layout = LayoutCreateMycardBinding.inflate(activity.layoutInflater)
                // MyCardBinding is the import alias for SharedHolder. It takes the root and six
                // fields in this order: address, content, mail, mobile, name, org. Two arguments
                // of matching type could be swapped and still compile, but the save path would
                // then read the wrong fields.
                val binding = MyCardBinding(
                    layout.root,
                    layout.etAddress,
                    layout.etContent,
                    layout.etMail,
                    layout.etMobile,
                    layout.etName,
                    layout.etOrg
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(13, binding, activity)
                )
            }

            MyCodeType.TEL -> {
                val layout = LayoutCreateTelBinding.inflate(activity.layoutInflater)
                // The holder passed to save is a MultiAdapter built from root and etTel alone; no
                // tabs or input frame are involved.
                val binding = MultiAdapter(
                    layout.root,
                    layout.etTel,
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(15, binding, activity)
                )
            }

            MyCodeType.WI_FI -> {
                // Like contacts and e-mail, the Wi-Fi form hands its raw layout binding to
                // CodeActionListener, here with 19.
                val layout = LayoutCreateWifiBinding.inflate(activity.layoutInflater)
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(19, layout, activity)
                )
            }

            MyCodeType.BAR_CODE -> {
                // TabFormBinding holds a tab row, yet setupTabs is never called for barcode or QR
                // code, so this class gives that row no field list.
                val layout = LayoutCreateBarcodeBinding.inflate(activity.layoutInflater)
                // Barcode and QR code share this binding shape and layout fields. Only the
                // CodeActionListener integer differs between them.
                val binding = TabFormBinding(
                    layout.root,
                    layout.etContent,
                    layout.flInput,
                    layout.tab
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(9, binding, activity)
                )
            }

            MyCodeType.QR_CODE -> {
                val layout = LayoutCreateQrcodeBinding.inflate(activity.layoutInflater)
                val binding = TabFormBinding(
                    layout.root,
                    layout.etContent,
                    layout.flInput,
                    layout.tab
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(12, binding, activity)
                )
            }

            MyCodeType.BOOK -> {
                // No tab row is passed or set up for the book form, so etIsbn13 is the only input
                // field this class wires.
                val layout = LayoutCreateBookBinding.inflate(activity.layoutInflater)
                // The ISBN field takes the content slot of SearchBarBinding, so the book form
                // saves through the same binding type as plain text.
                val binding = SearchBarBinding(
                    layout.root,
                    layout.etIsbn13,
                    layout.flInput,
                )
                activity.binding.cardView.addView(layout.root)
                activity.binding.saveButton.setOnClickListener(
                    CodeActionListener(23, binding, activity)
                )

            }

            else -> {}
        }
    }
}
