/*
 * Handles several click actions for a host GamesTeamsFragment through one View.OnClickListener,
 * with the constructor's kind choosing the branch. The branches cancel the add-user dialog, leave
 * the screen and clear the stored team, download a multi-game stats PDF, open a create dialog for
 * the current tab, or load the team-creation fragment. The PDF branch reads the selected game ids
 * from the dashboard adapter. It builds a report URL from the first game's sport and an encrypted
 * id-and-token string, then hands the URL to FileOpenCoroutine on an IO coroutine along with a
 * loading callback. The branches share state through the host's prefs, currentTab and
 * currentFragment.
 */
package app.ui.listeners

import android.os.Environment
import android.util.Log
import android.view.View
import app.analytics.AppFragmentHelper
import app.config2.ApiConfig
import app.download2.FileOpenCoroutine
import app.download2.getAppPreferences
import app.download2.showToastAsync
import app.stats.ContentTab
import app.stats.LibrarySection
import app.stats.SportType
import app.ui2.FragmentDependencyFactory
import app.ui2.GamesDashboardFragment
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.utils.Utils
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind is fixed for each instance, so each view needs its own listener; any value outside 0 to 3
 * goes to the team-creation branch.
 */
class NavigationClickListener(val host: GamesTeamsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                host.addUserDialog.cancel()
            }
            1 -> {
                host.requireActivity().supportFragmentManager.popBackStack()
                // team_id is reset to 0 after the back stack is popped, and the kind 3 branch
                // reads 0 as meaning no team is chosen.
                host.prefs.edit().putInt("team_id", 0).apply()
            }
            2 -> {
                // Acts only on the games tab with the multi-stats filter, and otherwise does
                // nothing; currentFragment is cast, so it must be a GamesDashboardFragment here.
                if (host.currentTab == ContentTab.GAME && GamesDashboardFragment.currentFilterState == LibrarySection.MULTI_STATS) {
                    val fragment = host.currentFragment as GamesDashboardFragment
                    val selectedIds = fragment.gameAdapter.selectedIds
                    if (selectedIds.isEmpty()) {
                        showToastAsync(fragment.requireActivity(), "Please select at least one game", false)
                    } else {
                        fragment.showProgressDialog()
                        // The ids are joined with commas, so selected ids 4 and 9 give "4,9"; the
                        // same string also names the output file.
                        val gameIds = fragment.gameAdapter.selectedIds.joinToString(separator = ",")
                        val game = fragment.dbRepository.getGameById(selectedIds.first())
                        // The sport comes from the first selected game only, and category 1 is
                        // used when no game is found for that id.
                        val gameCategory = game?.category ?: 1
                        val sportType: SportType = SportType.fromCode(gameCategory)
                        val activity = fragment.requireActivity()
                        val loadingCallback = FragmentDependencyFactory(fragment, 5)
                        val token: String? = getAppPreferences(activity).getString("user_token", "")
                        // Only the part of the stored token before the first "|" is kept, so ids
                        // "4,9" with token "abc|xyz" give the plain text "4,9_abc" before
                        // encryption.
                        val data = gameIds + "_" + token?.split("|")?.get(0)
                        val encData = Utils.encryptWithPublicKey(activity, data)
                        val baseUrl = ApiConfig.reportsBaseUrl
                        // Each listed sport maps to its own report path, and any other sport uses
                        // the volleyball path; the encrypted string becomes a path segment
                        // followed by a slash.
                        val url = when(sportType) {
                            SportType.FOOTBALL -> "${baseUrl}reports/football/pdf/$encData/"
                            SportType.VOLLEYBALL -> "${baseUrl}reports/volleyball/pdf/$encData/"
                            SportType.TENNIS -> "${baseUrl}reports/tennis/pdf/$encData/"
                            SportType.BASEBALL -> "${baseUrl}reports/baseball/pdf/$encData/"
                            SportType.BASKETBALL -> "${baseUrl}reports/basketball/pdf/$encData/"
                            SportType.WEIGHT_LIFTING -> "${baseUrl}reports/weightLifting/pdf/$encData/"
                            else -> "${baseUrl}reports/volleyball/pdf/$encData/"
                        }
                        Log.d("updateUI url: ", url)
                        val appContext = activity
                        data class FileLocation(val path: String?, val name: String)
                        val privatePath = appContext.dataDir.absolutePath + File.separator + "statistics"
                        // Other storage locations are looked up but only the private folder is used
                        val moviesPath = appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                        val publicMoviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)?.absolutePath
                        val appSpecificPath = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                        val internalAppDirectory = appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                        val publicDownloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                        // The PDF goes to a statistics folder under the app's data directory and
                        // is named from the sport and ids, for example FOOTBALL_4,9.pdf.
                        var destinationFile = FileLocation(privatePath, sportType.name + "_" + gameIds +".pdf")
                        val file = try {
                            File(destinationFile.path + "/${destinationFile.name}")
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            showToastAsync(appContext, "File not found", false)
                            return
                        }
                        val directory = file.parentFile
                        // Creates the statistics folder when it does not exist yet, so the
                        // download has a directory to write into.
                        if (directory == null || !directory.exists()) {
                            directory?.mkdirs() // This creates missing directories
                        }
                        // The download runs on an IO coroutine rather than the click thread; the
                        // loading callback, built from the fragment with code 5, is passed in as a
                        // lambda.
                        CoroutineScope(Dispatchers.IO).launch {
                            FileOpenCoroutine(
                                url,
                                destinationFile.path + "/${destinationFile.name}",
                                activity,
                                { loadingCallback() }
                            ).run()
                        }

                    }
                }
            }
            3 -> {
                // The organization's active flag defaults to 0 when no organization row matches
                // the user and the stored org_id.
                val orgStatus =
                    host.dbRepository.getOrganizationByUserId(
                        host.userId,
                        host.prefs.getInt("org_id", 0)
                    )?.is_active ?: 0
                Log.e(GamesTeamsFragment::class.java.canonicalName, "setTitleActionListeners: ${host.prefs.getInt("team_id", 0)},${orgStatus}")
                when (host.currentTab) {
                    ContentTab.GAME -> {
                        // Game creation is allowed when an active organization has a team chosen,
                        // or whenever is_home_org is set. With no team chosen, an active
                        // organization shows a hint toast and an inactive one shows the inactive
                        // dialog; a chosen team under an inactive organization also shows that
                        // dialog.
                        if ((orgStatus == 1 && host.prefs.getInt("team_id", 0) != 0) || host.prefs.getBoolean("is_home_org", false))
                            (host.currentFragment as GamesDashboardFragment).showCreateGameDialog(false, null, null, )
                        else if(host.prefs.getInt("team_id", 0) <= 0){
                            if(orgStatus == 1)
                                showToastAsync(host.requireActivity(), "Please choose a team and continue with event creation", true)
                            else
                                (host.currentFragment as GamesDashboardFragment).showOrgInactiveDialog()
                        }
                        else{
                            (host.currentFragment as GamesDashboardFragment).showOrgInactiveDialog()
                        }
                    }
                    // The schedule tab opens the same create dialog without the organization and
                    // team checks.
                    ContentTab.SCHEDULE -> (host.currentFragment as GamesDashboardFragment).showCreateGameDialog(
                        false,
                        null,
                        null,
                    )

                    // The members and followers tabs both open the add-user dialog with no user,
                    // and the remaining tabs do nothing.
                    ContentTab.MEMBERS -> host.showAddUserDialog(null)
                    ContentTab.FOLLOWERS -> host.showAddUserDialog(null)
                    else -> Unit
                }
            }
            else -> {
                // Opens the team-creation fragment with no team; the cast requires the host's
                // activity to be an AppMainActivity.
                AppFragmentHelper.loadFragment(
                    host.requireActivity() as AppMainActivity,
                    AppFragmentHelper.createTeamFragment(null)
                )
            }
        }

    }
}
