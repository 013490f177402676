/*
 * Checks the manifest and compiled resources Robolectric loads against what the code expects: the
 * file provider authority, the single launcher activity, the item ids each menu holds, the action
 * views menus declare, and the tags on layouts inflated under another name. Every test runs with a
 * plain Application, so IxdavanApp's startup is not part of them. Menu action views are inflated
 * through an AppTheme wrapper, and layouts from an Application given that theme.
 */
package tech.cybevel.ixdavan

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import app.resourceids.LayoutIdLookup
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource APK that aapt makes is the one Robolectric loads, with the app's manifest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun manifestAndResourcesLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("tech.cybevel.ixdavan.provider", context.getString(R.string.file_provider))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        // The query resolves against the loaded manifest; single() fails if no activity, or more
        // than one, answers a MAIN/LAUNCHER intent for this package.
        val found = context.packageManager.queryIntentActivities(launcher, 0)
        assertEquals("tech.cybevel.ixdavan.ui.main.MainActivity", found.single().activityInfo.name)
    }

    /** Each menu the code inflates (three by number) holds the item ids its click handler tests. */
    @Test
    fun menusHoldTheItemsTheirHandlersTest() {
        val context = RuntimeEnvironment.getApplication()
        // Each entry maps a menu to its item ids in declaration order, for example menu_main to
        // action_search, action_layout_mode, id_0076, action_delete_selected.
        val menus = mapOf(
            2131623941 to listOf(R.id.restore, R.id.delete),
            2131623959 to listOf(R.id.profile, R.id.cloud, R.id.sign_out),
            2131623960 to listOf(R.id.rename, R.id.add_tag),
            R.menu.menu_document to listOf(R.id.rename, R.id.manage_tags, R.id.get_preferences, R.id.add_tag, R.id.m_share, R.id.delete),
            R.menu.menu_search_item to listOf(R.id.rename_item, R.id.sync_item, R.id.manage_tags, R.id.get_preferences, R.id.m_share),
            R.menu.menu_folder_context to listOf(R.id.action_category_edit, R.id.action_category_delete),
            R.menu.navigation to listOf(R.id.action_category_edit, R.id.action_category_delete),
            R.menu.share_options to listOf(R.id.menu_resend_invite, R.id.menu_remove_access),
            R.menu.menu_main to listOf(R.id.action_search, R.id.action_layout_mode, R.id.id_0076, R.id.action_delete_selected),
            R.menu.drawer_menu to listOf(R.id.scanCodeMenuId, R.id.scanCodeGooglePlayMenuId, R.id.nav_finder, R.id.manageTagMenuId, R.id.settingMenuId, R.id.supportMenuId),
        )
        for ((id, items) in menus) {
            // getResourceTypeName throws for an id with no resource and returns another type name
            // for a non-menu id, so the raw numbers above are checked before anything is inflated.
            assertEquals("menu", context.resources.getResourceTypeName(id))
            // The PopupMenu only supplies an empty Menu to inflate into; its anchor view is never
            // shown.
            val menu = PopupMenu(context, View(context)).menu
            MenuInflater(context).inflate(id, menu)
            // Comparing whole lists makes extra, missing or reordered items fail alike.
            assertEquals(items, (0 until menu.size()).map { menu.getItem(it).itemId })
            // title!! throws for an item with no title, so an untitled item fails as well as an
            // empty one.
            assertTrue((0 until menu.size()).all { menu.getItem(it).title!!.isNotEmpty() })
        }
    }

    /** The action views screens read from their menus: home_menu's avatar and the search items' SearchView. */
    @Test
    fun menuActionViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Inflates the menu into a fresh AppCompat PopupMenu and returns the item with the given
        // id; a missing id yields null, and reading its actionView then throws.
        fun item(menu: Int, id: Int) = androidx.appcompat.widget.PopupMenu(context, View(context))
            .let { it.menuInflater.inflate(menu, it.menu); it.menu.findItem(id) }
        // The cast fails unless action_profile's action view is a FrameLayout, and the avatar
        // layout is then looked for inside it.
        val actionView = item(R.menu.home_menu, R.id.action_profile).actionView as FrameLayout
        assertNotNull(actionView.findViewById<View>(R.id.layout_actionbar_profile))
        // Each pair names a menu and the item whose action view must be the AppCompat SearchView,
        // not the platform one.
        for ((menu, id) in listOf(R.menu.menu_main to R.id.action_search,
                R.menu.menu_documents to R.id.action_search, R.menu.folder_list to R.id.action_filter)) {
            assertTrue(item(menu, id).actionView is androidx.appcompat.widget.SearchView)
        }
    }

    /** The layout names six screens inflate by carry the tag of the layout the data-binding mapper binds. */
    @Test
    fun aliasedLayoutsCarryTheirBindingTags() {
        val context = RuntimeEnvironment.getApplication()
        // The layouts are inflated straight from the Application, so the theme is set on it rather
        // than through a wrapper.
        context.setTheme(R.style.AppTheme)
        // Keys are the layouts a screen inflates and values the layouts whose tag they must carry:
        // inflating detail_screen must give a root tag that LayoutIdLookup maps to
        // activity_profile.
        val aliases = mapOf(
            R.layout.detail_screen to R.layout.activity_profile,
            R.layout.share_fb_layout to R.layout.activity_bulk_share,
            R.layout.selective_share_view to R.layout.activity_sharing,
            R.layout.list_screen_base to R.layout.activity_purchase_history,
            R.layout.scanner_base to R.layout.activity_scanner,
            R.layout.security_view to R.layout.activity_security,
        )
        for ((alias, layout) in aliases) {
            // A null or unknown tag makes the lookup return null and the assertion fail.
            val tag = LayoutInflater.from(context).inflate(alias, null, false).tag
            assertEquals(layout, LayoutIdLookup.layoutIdsByName[tag])
        }
    }
}
