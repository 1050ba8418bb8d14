/*
 * MyCodeDaoImpl keeps four untyped slots, primary, secondary, tertiary and host, whose meaning is
 * fixed by the constructor used. Each method casts the slots to the types its own constructor
 * stored, so a method works only on an instance built by the matching constructor. The Context and
 * ActionMode.Callback setup wraps modes, menus and items before forwarding them to host. The
 * animation setup fans each dimension index out to host's per-index animations. The ViewPager2
 * setup rebuilds page accessibility actions, and the else__2 setup copies a compat notification
 * builder into a platform Notification.Builder.
 */
package app.qrcode.store

import accessibility.AccessibilityAction
import actionmode.ActionModeCallback
import actionmode.ActionModeWrapper
import actionmode.SupportActionMode
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.for__2
import androidx.appcompat.view.menu.super__2
import androidx.appcompat.view.menu.volatile__2
import androidx.compose.animation.core.catch__2
import androidx.compose.animation.core.continue__2
import androidx.compose.animation.core.package__2
import androidx.compose.animation.core.private__2
import androidx.compose.animation.core.public__2
import androidx.compose.ui.platform.d_2
import androidx.core.app.else__2
import androidx.core.app.instanceof__2
import androidx.core.graphics.drawable.IconCompat
import androidx.room.if__2
import androidx.room.implements__2
import androidx.room.new__2
import androidx.viewpager2.widget.ViewPager2
import app.helpers.AppHelper
import app.qr.render.MyCode
import app.qr.render.QrOptions
import arraycollections.CompactSet
import arraycollections.ListenerMap
import com.bumptech.glide.extends__2
import com.example.myapplication.core.MyDatabase_Impl
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import icons.IconConverter
import intranges.RangeIterator
import intranges.RangeUtils
import java.util.ArrayList
import menuwrap.CompatMenuItem
import notifcompat.ActionBuilderApi31
import pager.NextPageCommand
import pager.PreviousPageCommand
import platformcompat.ActionBuilderApi28
import platformcompat.AnimationsAdapter
import roomstore.StatementAdapter
import sqlstatement.SqlStatement
import viewcompat.AccessibilityActions

// Library roles that R8 merged into MyCodeDaoImpl (appcompat ActionMode callback wrapper, core
// notification builder, compose animation spec, ViewPager2 page accessibility). No job reaches them;
// the app's DAO and binding roles stand in MyCodeDaoImpl.kt.
class MyCodeDaoImpl : public__2, ActionModeCallback {
  /**
   * This needs the Context and callback setup. The mode wrapper comes from getActionModeWrapper
   * and the menu wrapper from the cache in tertiary, and host's return value is passed straight
   * back.
   */
  public override fun onCreateActionMode(mode: SupportActionMode, menu: volatile__2): Boolean {
    // This may append a new wrapper to secondary when this mode has not been seen before.
    val wrapper: ActionModeWrapper = getActionModeWrapper(mode)
    @Suppress("UNCHECKED_CAST")
    val menus = tertiary as ListenerMap<Any?, Any?>
    // Wrapped menus are cached per framework menu, so repeated calls with the same menu hand the
    // callback the same wrapper.
    var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
    if (wrappedMenu == null) {
      // super__2 gets the Context from primary and the framework menu, and its result is cached
      // before use.
      wrappedMenu = super__2(primary as Context, menu)
      // Nothing in this class removes cache entries, so one wrapper per distinct menu stays for
      // the lifetime of the instance.
      menus.put(menu, wrappedMenu)
    }
    return (host as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
  }

  /**
   * On the first call this creates tertiary from initialVelocity. Every later call fills and
   * returns that same object, so a result a caller kept from an earlier call changes under it.
   */
  public override fun break__3(
    initialValue: package__2,
    targetValue: package__2,
    initialVelocity: package__2,
  ): package__2 {
    // This requires the private__2 setup, where tertiary starts null; the cast serves only the
    // null test.
    if (tertiary as package__2? == null) {
      tertiary = catch__2.default__3(initialVelocity)
    }
    // The loop bound comes from tertiary, which was sized from initialVelocity when it was made.
    // host, initialValue and targetValue are all indexed up to that same bound.
    val size: Int = (tertiary as package__2).default__3()
    // For each index i, host's animation i computes a value from the i-th components of the three
    // inputs. That value is passed with i to the result's finally__2.
    for (i in 0 until size) {
      (tertiary as package__2).finally__2(
          (host as private__2).get(i)
              .extends__3(initialValue.Hello(i), targetValue.Hello(i), initialVelocity.Hello(i)), i)
    }
    return tertiary as package__2
  }

  /**
   * This needs the Context and callback setup. The click goes to host with the same mode wrapper
   * that onCreateActionMode used for this mode.
   */
  public override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {
    val wrapper: ActionModeWrapper = getActionModeWrapper(mode)
    // Unlike menus, items are wrapped afresh on every click, and no cache is kept for them.
    val wrappedItem = for__2(primary as Context, item as CompatMenuItem)
    // host's result decides whether the click counts as handled.
    return (host as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
  }

  /**
   * The page actions are rebuilt from scratch on every call, so the method can run again after a
   * page, adapter or layout direction change without leaving stale actions behind.
   */
  public fun updatePageAccessibilityActions() {
    val viewPager = tertiary as ViewPager2
    // This defaults to page-left for the backward action and is changed only in a right-to-left
    // layout.
    var previousActionId: Int = android.R.id.accessibilityActionPageLeft
    // All four page actions are cleared first. A pager with no adapter, no items, or p false
    // therefore ends with none of them.
    AccessibilityActions.removeAction(android.R.id.accessibilityActionPageLeft, viewPager)
    // PageLeft is removed through removeAction. The other three go through dropAction, each
    // followed by notifyChanged(0, viewPager).
    AccessibilityActions.dropAction(android.R.id.accessibilityActionPageRight, viewPager)
    AccessibilityActions.notifyChanged(0, viewPager)
    AccessibilityActions.dropAction(android.R.id.accessibilityActionPageUp, viewPager)
    AccessibilityActions.notifyChanged(0, viewPager)
    AccessibilityActions.dropAction(android.R.id.accessibilityActionPageDown, viewPager)
    AccessibilityActions.notifyChanged(0, viewPager)
    if (viewPager.adapter == null) {
      return
    }
    val itemCount: Int = viewPager.adapter!!.itemCount
    if (itemCount == 0) {
      return
    }
    if (!viewPager.p) {
      return
    }
    val orientation: Int = viewPager.orientation
    val backwardCommand = primary as PreviousPageCommand
    val forwardCommand = host as NextPageCommand
    // Orientation 0 uses left and right. Any other value uses up and down.
    if (orientation == 0) {
      // In right-to-left layouts the left/right page actions swap direction.
      val isRtl = viewPager.e.layoutDirection == 1
      // Example: in a right-to-left layout, forward is PageLeft and backward becomes PageRight;
      // otherwise forward is PageRight and backward keeps PageLeft.
      val nextActionId: Int =
          if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
      if (isRtl) {
        previousActionId = android.R.id.accessibilityActionPageRight
      }
      // Forward needs b below itemCount - 1, so with 3 items a b of 0 or 1 adds it and 2 does not.
      // Backward needs b above 0, so with one item neither is added.
      if (viewPager.b < itemCount - 1) {
        AccessibilityActions.replaceAction(viewPager, AccessibilityAction(nextActionId, null), forwardCommand)
      }
      if (viewPager.b > 0) {
        AccessibilityActions.replaceAction(viewPager, AccessibilityAction(previousActionId, null), backwardCommand)
      }
    } else {
      // The vertical branch ignores layout direction, since up and down do not swap.
      if (viewPager.b < itemCount - 1) {
        // The bounds match the horizontal branch: with 3 items and b at 2, only PageUp is added.
        AccessibilityActions.replaceAction(
            viewPager, AccessibilityAction(android.R.id.accessibilityActionPageDown, null), forwardCommand)
      }
      if (viewPager.b > 0) {
        AccessibilityActions.replaceAction(
            viewPager, AccessibilityAction(android.R.id.accessibilityActionPageUp, null), backwardCommand)
      }
    }
  }

  /**
   * The search is linear in the number of modes seen so far.
   */
  public fun getActionModeWrapper(mode: SupportActionMode): ActionModeWrapper {
    @Suppress("UNCHECKED_CAST")
    val wrappers = secondary as ArrayList<Any?>
    val size: Int = wrappers.size
    // Wrappers are matched by identity, not equals, so a distinct mode object always gets its own
    // wrapper.
    for (i in 0 until size) {
      // Entries are cast as nullable, so a null entry is passed over instead of matched.
      val wrapper = wrappers.get(i) as ActionModeWrapper?
      if (wrapper != null && wrapper.actionMode === mode) {
        return wrapper
      }
    }
    // A miss appends a new wrapper. This method never removes entries, so the list keeps every
    // mode it has seen.
    val wrapper = ActionModeWrapper(primary as Context, mode)
    wrappers.add(wrapper)
    return wrapper
  }

  public override fun finally__2(
    playTimeNanos: Long,
    initialValue: package__2,
    targetValue: package__2,
    initialVelocity: package__2,
  ): package__2 {
    // This mirrors break__3 but fills secondary and also passes playTimeNanos through. The object
    // is built from initialVelocity once and then reused, so each call overwrites the previous
    // result.
    if (secondary as package__2? == null) {
      secondary = catch__2.default__3(initialVelocity)
    }
    // The bound comes from secondary, which was sized from initialVelocity on the first call.
    val size: Int = (secondary as package__2).default__3()
    for (i in 0 until size) {
      (secondary as package__2).finally__2(
          (host as private__2).get(i)
              .Hello(playTimeNanos, initialValue.Hello(i), targetValue.Hello(i), initialVelocity.Hello(i)), i)
    }
    return secondary as package__2
  }

  /**
   * This reads host and the three inputs but stores nothing in any slot, unlike the other three
   * animation methods.
   */
  public override fun private__3(
    initialValue: package__2,
    targetValue: package__2,
    initialVelocity: package__2,
  ): Long {
    // The index count comes from initialValue alone. With zero entries the loop never runs and the
    // result is 0.
    val iterator: Iterator<*> = RangeUtils.until(0, initialValue.default__3()).iterator()
    var duration = 0L
    // The longest per-dimension duration wins.
    while ((iterator as RangeIterator).hasMore) {
      val index: Int = (iterator as IntIterator).nextInt()
      // Example: per-index durations of 300, 500 and 200 give 500, since the maximum starts from 0
      // and keeps the largest value.
      duration = Math.max(duration,
          (host as private__2).get(index)
              .default__3(initialValue.Hello(index), targetValue.Hello(index), initialVelocity.Hello(index)))
    }
    return duration
  }

  public override fun strictfp__3(
    playTimeNanos: Long,
    initialValue: package__2,
    targetValue: package__2,
    initialVelocity: package__2,
  ): package__2 {
    // Unlike break__3 and finally__2, this output is first built from initialValue rather than
    // initialVelocity. It is reused and overwritten on every later call.
    if (primary as package__2? == null) {
      primary = catch__2.default__3(initialValue)
    }
    // The bound comes from primary, sized from initialValue on the first call, so all three inputs
    // and host must have at least that many entries.
    val size: Int = (primary as package__2).default__3()
    for (i in 0 until size) {
      (primary as package__2).finally__2(
          (host as private__2).get(i)
              .package__3(playTimeNanos, initialValue.Hello(i), targetValue.Hello(i), initialVelocity.Hello(i)), i)
    }
    return primary as package__2
  }

  // Builds a platform notification from a compat notification builder.
  constructor(builder: else__2) {
    ArrayList<Any?>()
    // tertiary gets its own Bundle, which collects copies of the builder extras and car
    // extensions.
    tertiary = Bundle()
    secondary = builder
    // host keeps builder.Hello, which is cast to Context for whichever platform builder is created
    // next.
    host = builder.Hello
    // On API 26 and later the platform builder comes from volatile__2 with builder.interface__3.
    // Earlier levels use the one-argument constructor with the same Context.
    if (Build.VERSION.SDK_INT >= 26) {
      primary = androidx.core.app.volatile__2.default__3(host as Context, builder.interface__3)
    } else {
      primary = Notification.Builder(host as Context)
    }
    // Fields the compat builder keeps on its Notification are copied over. The flag bits 2, 8,
    // 0x10 and 0x80 feed setOngoing, setOnlyAlertOnce, setAutoCancel and the high-priority
    // argument of setFullScreenIntent. Content info, number, progress and the full-screen intent
    // are reset.
    val notification: Notification = builder.transient__2
    (primary as Notification.Builder).setWhen(notification.`when`)
        .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
        .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
        .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
        .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
        .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
        .setContentTitle(builder.package__3).setContentText(builder.private__3).setContentInfo(null)
        .setContentIntent(builder.this__3).setDeleteIntent(notification.deleteIntent)
        .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setLargeIcon(builder.break__3).setNumber(0)
        .setProgress(0, 0, false)
    (primary as Notification.Builder).setSubText(null).setUsesChronometer(false).setPriority(builder.catch__3)
    // Each compat action becomes a platform Notification.Action built from its icon, title and
    // intent, added in the builder's action order.
    @Suppress("UNCHECKED_CAST")
    for (action in builder.default__3 as ArrayList<instanceof__2>) {
      // A missing icon is built from the resource id and stored back on the action, so later
      // passes reuse it. A zero id leaves the action without an icon.
      if (action.default__3 == null) {
        val iconRes: Int = action.package__3
        if (iconRes != 0) {
          action.default__3 = IconCompat.default__3(iconRes)
        }
      }
      val iconCompat: IconCompat? = action.default__3
      // IconConverter turns the compat icon into a platform Icon. With no icon, the action is
      // built with null.
      val icon: Icon? = if (iconCompat != null) IconConverter.toIcon(iconCompat, null) else null
      val title: CharSequence? = action.private__3
      val intent: PendingIntent? = action.this__3
      val actionBuilder = Notification.Action.Builder(icon, title, intent)
      val actionExtras: Bundle? = action.Hello
      val extras: Bundle
      if (actionExtras != null) {
        // Extras are copied, so the keys added below do not land in the action's own bundle.
        extras = Bundle(actionExtras)
      } else {
        extras = Bundle()
      }
      val allowGeneratedReplies: Boolean = action.extends__3
      // allowGeneratedReplies goes both into extras and onto the platform action builder.
      // semanticAction is always 0.
      extras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
      val apiLevel: Int = Build.VERSION.SDK_INT
      actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
      extras.putInt("android.support.action.semanticAction", 0)
      // Each level check is independent, so on API 31 all three blocks run.
      if (apiLevel >= 28) {
        ActionBuilderApi28.apply(actionBuilder)
      }
      if (apiLevel >= 29) {
        d_2.strictfp__3(actionBuilder)
      }
      if (apiLevel >= 31) {
        ActionBuilderApi31.apply(actionBuilder)
      }
      // showsUserInterface comes from action.finally__2 and goes into the copied extras, which
      // addExtras then attaches to the platform action.
      extras.putBoolean("android.support.action.showsUserInterface", action.finally__2)
      actionBuilder.addExtras(extras)
      (primary as Notification.Builder).addAction(actionBuilder.build())
    }
    val builderExtras: Bundle? = builder.volatile__3
    // The builder's extras are also copied into tertiary. The car extensions added later are
    // written to tertiary separately.
    if (builderExtras != null) {
      (tertiary as Bundle).putAll(builderExtras)
    }
    // Group, sort key, category, colour, visibility and public version are all reset rather than
    // taken from the builder, while showWhen and localOnly come from it.
    val sdkInt: Int = Build.VERSION.SDK_INT
    (primary as Notification.Builder).setShowWhen(builder.abstract__3)
    (primary as Notification.Builder).setLocalOnly(builder.strictfp__3).setGroup(null).setGroupSummary(false)
        .setSortKey(null)
    (primary as Notification.Builder).setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
        .setSound(notification.sound, notification.audioAttributes)
    // people supplies the strings later passed to addPerson. persons feeds the conversion branch
    // below and the API 28 check further down.
    var people: ArrayList<*>? = builder.implements__3
    val persons = builder.extends__3
    if (sdkInt < 28) {
      val personUris: ArrayList<Any?>?
      if (persons == null) {
        personUris = null
      } else {
        val size: Int = persons.size
        personUris = ArrayList<Any?>(size)
        val iterator = persons.iterator()
        if (iterator.hasNext()) {
          throw com.google.android.gms.internal.mlkit_common.Hello_2.package__3(iterator)
        }
      }
      if (personUris != null) {
        if (people == null) {
          people = personUris
        } else {
          val size: Int = personUris.size
          val capacity: Int = people.size + size
          // Merging through a CompactSet sized for both lists collapses duplicates before the
          // result is turned back into a list.
          val merged = CompactSet<Any?>(capacity)
          merged.addAll(personUris)
          merged.addAll(people)
          people = ArrayList<Any?>(merged)
        }
      }
    }
    // addPerson is called only for a non-empty list, and each entry is cast to String.
    if (people != null && !people.isEmpty()) {
      @Suppress("UNCHECKED_CAST")
      for (person in people as ArrayList<String>) {
        (primary as Notification.Builder).addPerson(person)
      }
    }
    // Invisible actions never become platform actions here; they are only written into bundles
    // under the car extensions key.
    val invisibleActions = builder.finally__2
    if (invisibleActions.size > 0) {
      // The builder's extras bundle is created on demand so the car extensions have somewhere to
      // go.
      if (builder.volatile__3 == null) {
        builder.volatile__3 = Bundle()
      }
      // Invisible actions go under android.car.EXTENSIONS, keyed by their index as a string: three
      // actions give keys 0, 1 and 2.
      var carExtensions: Bundle? = builder.volatile__3.getBundle("android.car.EXTENSIONS")
      // A car extensions bundle already on the builder is reused, so its other keys survive.
      if (carExtensions == null) {
        carExtensions = Bundle()
      }
      // The copy is taken before invisible_actions is added. Both bundles then get the same
      // actionsBundle, one stored on the builder extras and the other on tertiary.
      val carExtensionsCopy = Bundle(carExtensions)
      val actionsBundle = Bundle()
      for (i in 0 until invisibleActions.size) {
        val key: String = Integer.toString(i)
        val action = invisibleActions.get(i) as instanceof__2
        val actionBundle = Bundle()
        // The same icon rule applies as for visible actions: a null icon is built from a non-zero
        // resource id and stored on the action.
        if (action.default__3 == null) {
          val iconRes: Int = action.package__3
          if (iconRes != 0) {
            action.default__3 = IconCompat.default__3(iconRes)
          }
        }
        val iconCompat: IconCompat? = action.default__3
        // The icon is stored as an int from extends__3, or 0 without an icon. Remote inputs are
        // always null and the semantic action is always 0.
        actionBundle.putInt("icon", if (iconCompat != null) iconCompat.extends__3() else 0)
        actionBundle.putCharSequence("title", action.private__3)
        actionBundle.putParcelable("actionIntent", action.this__3)
        val actionExtras: Bundle? = action.Hello
        val extras: Bundle
        if (actionExtras != null) {
          extras = Bundle(actionExtras)
        } else {
          extras = Bundle()
        }
        // Here allowGeneratedReplies appears only inside extras, since there is no platform action
        // builder to set.
        extras.putBoolean("android.support.allowGeneratedReplies", action.extends__3)
        actionBundle.putBundle("extras", extras)
        actionBundle.putParcelableArray("remoteInputs", null)
        actionBundle.putBoolean("showsUserInterface", action.finally__2)
        actionBundle.putInt("semanticAction", 0)
        actionsBundle.putBundle(key, actionBundle)
      }
      carExtensions.putBundle("invisible_actions", actionsBundle)
      carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
      if (builder.volatile__3 == null) {
        builder.volatile__3 = Bundle()
      }
      // This writes back into the builder's own extras, so the constructor changes the builder it
      // was given.
      builder.volatile__3.putBundle("android.car.EXTENSIONS", carExtensions)
      (tertiary as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
    }
    val sdkLevel: Int = Build.VERSION.SDK_INT
    (primary as Notification.Builder).setExtras(builder.volatile__3).setRemoteInputHistory(null as Array<CharSequence>?)
    if (sdkLevel >= 26) {
      androidx.core.app.volatile__2.strictfp__3(androidx.core.app.volatile__2.throw__3(androidx.core.app.volatile__2.super__3(androidx.core.app.volatile__2.class__3(androidx.core.app.volatile__2.Hello(primary as Notification.Builder)))))
      // A channel decides sound, lights and vibration, so the legacy settings are cleared.
      if (!TextUtils.isEmpty(builder.interface__3)) {
        (primary as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
      }
    }
    if (sdkLevel >= 28) {
      val iterator = persons.iterator()
      if (iterator.hasNext()) {
        throw com.google.android.gms.internal.mlkit_common.Hello_2.package__3(iterator)
      }
    }
    if (sdkLevel >= 29) {
      d_2.interface__3(primary as Notification.Builder, builder.protected__3)
      d_2.volatile__3(primary as Notification.Builder)
    }
  }

  /**
   * In this setup primary holds the Context used for wrapping and host the framework callback.
   * secondary holds the mode wrappers and tertiary the menu cache.
   */
  constructor(context: Context, callback: ActionMode.Callback) {
    // Every slot is filled here, so the action mode methods can cast all four without null checks.
    primary = context
    host = callback
    secondary = ArrayList<Any?>()
    tertiary = ListenerMap<Any?, Any?>()
  }

  /**
   * Only host is set here. primary, secondary and tertiary stay null until strictfp__3, finally__2
   * and break__3 each create their own output on first call. Because of that, the three calls
   * never write into one shared object.
   */
  constructor(anims: private__2) {
    host = anims
  }

  /**
   * This wraps anim and delegates to the private__2 constructor, leaving every slot except host
   * null.
   */
  constructor(anim: continue__2) : this(AnimationsAdapter(anim, 11))

  /**
   * In this setup tertiary is the pager, host the forward command and primary the backward
   * command. Both commands are created with this.
   */
  constructor(viewPager: ViewPager2) {
    tertiary = viewPager
    host = NextPageCommand(this, 10)
    primary = PreviousPageCommand(this)
  }
}
