/*
 * Routes taps on a video player screen's controls to about thirty behaviours, with the action
 * fixed by the integer given at construction: stepping through bookmarks, seeking, sharing,
 * syncing with the server, building the filter dialog and showing stats or scoreboard overlays.
 * Each branch works on state held by the fragment, such as the selected bookmark index, the
 * available bookmark list, the player, the filter selections and the shared dialog binding, so
 * listeners built with different ids cooperate only through that state. Case 5 fills the filter
 * dialog and wires its controls to new instances of this class with ids 24 to 28, so those actions
 * expect the adapters and binding that case 5 sets up. Server work goes through restClient and
 * local data through repository.
 */
package app.ui2

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garlato.snipbackai.R
import com.garlato.snipbackai.activity.AppMainActivity
import com.garlato.snipbackai.data.BookmarkTagMapping
import com.garlato.snipbackai.data.BookmarksItem
import com.garlato.snipbackai.data.RoasterUserMapping
import com.garlato.snipbackai.data.SnipReelItem
import com.garlato.snipbackai.data.TeamsItem
import com.garlato.snipbackai.utils.Utils
import com.karumi.dexter.Dexter

import app.analytics.AppFragmentHelper
import app.heartbeat.FragmentFactory
import app.ui.DialogHelper
import app.ui3.CancelDialogClickListener
import app.ui3.LiveDataObserver
import app.ui3.RadioCheckListener
import app.ui4.SnipReelFilterAdapter
import app.ui.listeners.DispatchCallback
import app.download2.hideKeyboard
import app.download2.runIfAdded
import app.download2.UiUtils.showToast
import app.download2.PlaybackUtils
import app.stats.MarkerPosition
import app.stats.SportType
import app.stats.TeamFilter
import app.stats.VideoViewMode
import app.binding.ShareDialogBinding
import app.binding.FloatingCommentBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler for the controls of [VideoPlayerFragment]; [actionId] selects the action.
 */
class GameActionClickListener(
  val fragment: VideoPlayerFragment,
  val actionId: Int
) : View.OnClickListener {

  /**
   * Dispatches on actionId, so one instance always performs the same action. Ids 0 to 27 have
   * their own branches, and every other id, including the 28 wired in case 5, falls into the final
   * else and runs reloadScreenData.
   */
  override fun onClick(v: View) {
    when (actionId) {
      // Steps to the previous bookmark and wraps around. With 4 bookmarks, index 2 becomes 1,
      // while index 0 or -1 falls outside 1..4 and jumps to lastIndex 3. An index equal to the
      // size, such as 4, is inside the range and drops to 3, so the index is always valid before
      // it is used.
      0 -> {
        if (fragment.bookmarkControl.availableBookmarkList.isNotEmpty()) {
          if (fragment.selectedBookmarkIndex in 1..fragment.bookmarkControl.availableBookmarkList.size) {
            fragment.selectedBookmarkIndex--
          } else {
            fragment.selectedBookmarkIndex =
              fragment.bookmarkControl.availableBookmarkList.lastIndex
          }
          // Both the new index and its item are passed so the fragment can update selection and
          // playback together.
          fragment.onBookmarkClicked(
            fragment.selectedBookmarkIndex,
            fragment.bookmarkControl.availableBookmarkList[fragment.selectedBookmarkIndex]
          )
        }
      }

      // Share action. It does nothing while the stream is live.
      1 -> {
        if (!fragment.isLive) {
          // Runs for every non-live share tap, before the content type is checked.
          fragment.onSnipTypeSelected(fragment.adapter2)
          when (fragment.contentType) {
            VideoViewMode.BOOKMARKS, VideoViewMode.HEIGHLIGHT -> {
              // With no valid selection nothing more happens after the call above.
              if (fragment.selectedBookmarkIndex in fragment.bookmarkControl.availableBookmarkList.indices) {
                val bookmarksItem =
                  fragment.bookmarkControl.availableBookmarkList[fragment.selectedBookmarkIndex]

                // selectedIndex holds the id of the last bookmark a download was started for, so a
                // second tap on the same bookmark only repeats the toast and sends no new request.
                if (bookmarksItem.id == fragment.selectedIndex) {
                  showToast(
                    fragment.requireActivity(),
                    "Bookmark will be ready to share shortly",
                    false
                  )
                } else {
                  // The id is recorded before any request goes out. A null id is stored as 0.
                  fragment.selectedIndex = bookmarksItem.id ?: 0
                  val sessionItems = fragment.sessionItems
                  // Sessions are matched to the bookmark through preferred_view and uniqueId. If
                  // none match, nothing else happens, but the id stays recorded above.
                  val timeCutDetailData =
                    sessionItems.filter { session ->
                      session.uniqueId == bookmarksItem.preferred_view
                    }

                  if (timeCutDetailData.isNotEmpty()) {
                    // A single finished session can be cut on the server
                    if (timeCutDetailData.first().status == 5 &&
                      timeCutDetailData.first().count == 1 &&
                      (timeCutDetailData.first().duration?.toInt() ?: 0) > 5
                    ) {
                      // Despite its name this holds the bookmark's start offset, its date minus
                      // its length. For example, bookmarkDate 120.0 with duration 15 gives 105.0.
                      // If either value is null, 0.0 is passed on.
                      var bookmarkDuratin: Double? = null
                      val duration = bookmarksItem.duration
                      if (duration != null) {
                        bookmarkDuratin = bookmarksItem.bookmarkDate?.minus(duration.toDouble())
                      }
                      // Only the first element of the returned pair is used. It must be numeric
                      // and is sent as a double string, so 105 becomes "105.0".
                      val processedData = PlaybackUtils.resolveSessionOffset(
                        fragment.requireActivity(),
                        fragment.gameId, sessionItems, bookmarkDuratin ?: 0.0
                      )

                      // Asks the server to cut the clip from the matched session's id, the
                      // bookmark id and the offset. DownloadBookmarkCallback with id 0 handles the
                      // answer. If restClient is null nothing is sent, yet the method still
                      // returns below.
                      fragment.restClient?.downloadBookmark(
                        timeCutDetailData.first().id.toString(), bookmarksItem.id.toString(),
                        (processedData.first as Number).toDouble().toString()
                      )
                        ?.enqueue(DownloadBookmarkCallback(0, bookmarksItem, fragment) as retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse>)
                      // Leaves onClick so the local snip path below is skipped.
                      return
                    }

                    // Local path, used when the server cut conditions above fail.
                    val context = fragment.requireContext()
                    // first cannot throw here, since the same predicate already produced a
                    // non-empty list. The session's id must be non-null for the call below.
                    val session = sessionItems.first { item ->
                      item.uniqueId == bookmarksItem.preferred_view
                    }
                    // An empty result means no snip could be built from this session, and the user
                    // is told so.
                    val processedData =
                      PlaybackUtils.buildBookmarkSnips(
                        context, bookmarksItem,
                        session.id!!
                      )

                    if (processedData.isEmpty()) {
                      fragment.context?.let {
                        showToast(
                          it,
                          "Cannot download this snip from this session.",
                          false
                        )
                      }
                    } else {
                      // The reset runs on the IO dispatcher in a new scope that is not bound to
                      // the fragment's lifecycle. launch returns at once.
                      CoroutineScope(Dispatchers.IO).launch {
                        ResetGameStateTask(fragment, processedData).reset()
                      }

                      // The toast appears right away, before the background task has finished.
                      fragment.context?.let {
                        showToast(
                          it,
                          "Bookmark will be ready to share shortly",
                          false
                        )
                      }
                    }
                  }
                }
              }
            }

            // Full game share: a two-option dialog whose buttons map to
            // PhoneShareDialogClickListener ids 0 and 1, with cancel id 25.
            VideoViewMode.GAMEVIDEO -> {
              val alertDialog = Dialog(fragment.requireActivity())
              val binding = ShareDialogBinding.inflate(LayoutInflater.from(fragment.activity))
              alertDialog.setContentView(binding.root)

              binding.titleText.text = "Share Game"

              binding.firstOptionButton.setOnClickListener(
                PhoneShareDialogClickListener(fragment, alertDialog, 0)
              )
              binding.secondOptionButton.setOnClickListener(
                PhoneShareDialogClickListener(fragment, alertDialog, 1)
              )
              binding.cancelButton.setOnClickListener(CancelDialogClickListener(alertDialog, 25))

              alertDialog.show()
            }

            else -> Unit
          }
        }
      }

      // Opens the multi-camera view. It needs more than one session and a selected bookmark in
      // range, and otherwise shows a toast.
      2 -> {
        if (fragment.sessionItems.size > 1) {
          if (fragment.bookmarkControl.availableBookmarkList.isNotEmpty()) {
            if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
              // Before the new fragment is added on top, the tracking job is cancelled and
              // cleared, hasAudioOutput is set and the current seek position is saved.
              fragment.trackingJob?.cancel(null)
              fragment.trackingJob = null
              fragment.hasAudioOutput = true
              fragment.saveSeekPosition()

              AppFragmentHelper.addFragment(
                fragment.requireActivity() as AppMainActivity,
                FragmentFactory.newMultiCameraFragment(
                  fragment.gameId, fragment.sessionItems,
                  fragment.bookmarkControl.availableBookmarkList[fragment.selectedBookmarkIndex]
                )
              )
            } else {
              showToast(fragment.requireContext(), "Please select a bookmark.", false)
            }
          } else {
            showToast(fragment.requireContext(), "Please select a bookmark.", false)
          }
        } else {
          showToast(
            fragment.requireContext(),
            "You need to have at least 2 camera views to use this feature",
            false
          )
        }
      }

      // Offers the highlight reel dialog only when a stats renderer exists, passing the current
      // bookmark count and a SnipDialogCallback with id 1.
      3 -> {
        if (fragment.getStatsRenderer() != null) {
          DialogHelper.showCreateHighlightReelDialog(
            fragment.requireActivity(), fragment.bookmarkControl
              .availableBookmarkList.size, SnipDialogCallback(fragment, 1)
          )
        }
      }

      // Sync action. The game is read first because its local bookmarks are deleted further down.
      4 -> {
        val game = fragment.repository?.getGameById(fragment.gameId)

        val offlineBookmarks = fragment.repository?.getOfflineBookmarks()
        // Pending offline bookmarks trigger ScoreboardUpdater with id 0 through runIfAdded before
        // the server refresh starts.
        if (!offlineBookmarks.isNullOrEmpty()) {
          runIfAdded(fragment, ScoreboardUpdater(fragment, 0))
        }

        if (fragment.restClient != null) {
          // Local bookmarks for the game are deleted before the fetch calls start, so the list is
          // rebuilt from the server. None of these calls gets a callback here.
          fragment.repository?.deleteBookmarkByGameId(fragment.gameId)
          fragment.restClient!!.getBookMarksList(fragment.gameId)
          fragment.restClient!!.listBookmarkRoaster(fragment.gameId)
          fragment.restClient!!.listCustomMergeBookmark(fragment.gameId, 0)
          fragment.restClient!!.getSnipreels(fragment.gameId)
          fragment.restClient!!.getWhiteBoards(fragment.getPlayerId())
          fragment.restClient!!.getShareGameSnipreelsDetails(fragment.getPlayerId(), fragment.gameId)
          fragment.restClient!!.getLikedGames(fragment.getPlayerId(), 1, 400)
          fragment.restClient!!.getSessionsList(fragment.gameId)
          fragment.restClient!!.listStatCustomTag()
        }

        // Teams and their users are fetched only when the game is stored locally and its
        // organization is not found in the repository.
        if (game != null) {
          val isOrganization =
            fragment.repository?.getOrganizationById(game.organizationId)

          if (isOrganization == null) {
            if (game.teams != null) {
              // Joins the team ids with commas. Teams 7, 9 and 12 give "7,9,12", and an empty team
              // list sends an empty string.
              var teamIds: String = ""
              for (items: TeamsItem in game.teams!!) {
                if (teamIds.isEmpty()) {
                  teamIds = items.id.toString()
                } else {
                  teamIds += "," + items.id
                }
              }
              fragment.restClient?.listTeamsByTeamIds(fragment.getPlayerId(), teamIds)
              fragment.restClient?.listAllUsersByTeamIds(fragment.getPlayerId(), teamIds)
            }
          }
        }
        // The toast shows at once and does not wait for the sync to finish.
        showToast(fragment.requireContext(), "Syncing Bookmarks", false)
      }

      // Builds and shows the full-screen filter dialog.
      5 -> {
        // filterActive is read from VideoPlayerFragment's class, not from this instance. When it
        // is set, an ALL side is narrowed to HOME and the home and away teams are fetched with
        // ApiResponseCallback id 3. Otherwise the roster users come from the repository.
        if (VideoPlayerFragment.filterActive) {
          if (fragment.teamSide == TeamFilter.ALL) {
            fragment.teamSide = TeamFilter.HOME
          }
          fragment.buildTagList()
          fragment.restClient?.listStatHomeAndAwayTeams(
            fragment.gameId,
            ApiResponseCallback(fragment, 3) as retrofit2.Callback<com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse>
          )
        } else fragment.roasterUsers =
          fragment.repository?.getCustomTagUserByGameId(fragment.gameId) as ArrayList<RoasterUserMapping>

        // The content view is set first and the window is then stretched to match the parent on
        // both axes before showing.
        fragment.dialog?.setContentView(fragment.binding2!!.root)
        fragment.dialog?.window?.setLayout(
          WindowManager.LayoutParams.MATCH_PARENT, WindowManager
            .LayoutParams.MATCH_PARENT
        )
        fragment.dialog?.show()

        fragment.buildTagList()
        fragment.rosterAdapter?.setTeams(fragment.roasterUsers.toList())

        // The empty-state text is visible only while there are no custom tags.
        fragment.binding2!!.statusText.visibility =
          if (fragment.bookmarkControl.bookmarkCustomTags.isEmpty()) {
            View.VISIBLE
          } else {
            View.GONE
          }

        // The footer list uses a two-column grid. Its adapter is set only when the custom tag
        // radio button is checked.
        val customTagRV = fragment.binding2!!.footerView as RecyclerView
        customTagRV.layoutManager =
          GridLayoutManager(fragment.requireActivity(), 2)

        val checkedRadioButtonId =
          (fragment.binding2!!.headerView as RadioGroup).checkedRadioButtonId

        if (checkedRadioButtonId == R.id.radio_button_custom_tag) {
          customTagRV.adapter = fragment.bookmarkAdapter2
        } else {
          fragment.binding2!!.button4.id
        }

        // A placeholder entry titled "Select Snipreel" always sits at index 0 of snipReels.
        // reloadScreenData later picks it through firstOrNull.
        val snipReelItem = SnipReelItem(
          false, "", "", "", null, null, 0, "", 0, 0,
          "Select Snipreel", 0, "", 0, "", 0, 0
        )
        // Clearing first stops repeated opens of the dialog from stacking placeholders.
        fragment.snipReels.clear()
        fragment.snipReels.add(snipReelItem)
        val allSnipReels =
          fragment.repository?.getAllSnipsReelsByGameId(fragment.gameId)
        // The reel list is filtered by whichever adapter2 button is checked, tested in the order
        // my, teams, stats. If none is checked, only the placeholder remains.
        if (allSnipReels != null) {
          var snipReelItemsList: List<SnipReelItem> = ArrayList()
          if (fragment.adapter2?.myButton?.isChecked == true) {
            snipReelItemsList =
              allSnipReels.filter { item -> item.global in arrayOf(0, 1, 4) }
          } else {
            if (fragment.adapter2?.teamsButton?.isChecked == true) {
              snipReelItemsList = allSnipReels.filter { item ->
                item.global in arrayOf(
                  0,
                  2,
                  4
                )
              }
            } else {
              if (fragment.adapter2?.statsButton?.isChecked == true) {
                // In the stats filter a HOME side keeps reels with is_home 1, and any other side
                // keeps is_home 0.
                if (fragment.teamSide == TeamFilter.HOME) {
                  snipReelItemsList = allSnipReels.filter { item ->
                    item.global in arrayOf(
                      0,
                      3,
                      5
                    ) && item.is_home == 1
                  }
                } else {
                  snipReelItemsList = allSnipReels.filter { item ->
                    item.global in arrayOf(
                      0,
                      3,
                      5
                    ) && item.is_home == 0
                  }
                }
              }
            }
          }
          fragment.snipReels.addAll(snipReelItemsList)
        }
        // A new adapter is made each time the dialog opens and stored in footerBinding for later
        // updates. The reels use a three-column grid.
        fragment.footerBinding = SnipReelFilterAdapter(fragment.requireActivity(), fragment)
        (fragment.binding2!!.contentView as RecyclerView).layoutManager =
          GridLayoutManager(fragment.requireActivity(), 3)
        (fragment.binding2!!.contentView as RecyclerView).adapter = fragment.footerBinding
        // Replaces the adapter's items with the current reels and redraws the whole list.
        val snipReelAdapter = fragment.footerBinding!!
        snipReelAdapter.items.clear()
        snipReelAdapter.items.addAll(fragment.snipReels)
        snipReelAdapter.notifyDataSetChanged()

        // Uses the fragment as lifecycle owner and hands the placeholder item to DispatchCallback
        // with id 13.
        fragment.repository?.getAllSnipsReelsLiveUpdatesByGameId(fragment.gameId)
          ?.observe(
            fragment,
            LiveDataObserver(
              18,
              DispatchCallback(13, fragment, snipReelItem)
            )
          )

        // Wires the dialog's controls. The radio group gets RadioCheckListener id 4, and the five
        // checkboxes get BookmarkFilterCheckListener ids 0 to 4.
        val binding2 = fragment.binding2!!
        (binding2.headerView as RadioGroup).setOnCheckedChangeListener(
          RadioCheckListener(4, fragment, binding2)
        )
        (binding2.separator as CheckBox).setOnCheckedChangeListener(
          BookmarkFilterCheckListener(fragment, 0)
        )
        (binding2.button2 as CheckBox).setOnCheckedChangeListener(
          BookmarkFilterCheckListener(fragment, 1)
        )
        (binding2.button as CheckBox).setOnCheckedChangeListener(
          BookmarkFilterCheckListener(fragment, 2)
        )
        (binding2.dividerTwo as CheckBox).setOnCheckedChangeListener(
          BookmarkFilterCheckListener(fragment, 3)
        )
        (binding2.divider as CheckBox).setOnCheckedChangeListener(
          BookmarkFilterCheckListener(fragment, 4)
        )

        // These buttons reuse this class: 26 toggles the audio filter, 27 dismisses the dialog, 28
        // falls into the else branch and resets the filters, 24 applies them and 25 opens the
        // options dialog.
        binding2.primaryButton.setOnClickListener(
          GameActionClickListener(fragment, 26)
        )
        binding2.badgeImage.setOnClickListener(
          GameActionClickListener(fragment, 27)
        )
        binding2.labelText.setOnClickListener(
          GameActionClickListener(fragment, 28)
        )
        // FilterClickListener is built with two different argument orders here. Ids 4, 2 and 3
        // take the fragment first, and ids 0 and 1 take the binding first.
        binding2.valueText.setOnClickListener(
          FilterClickListener(fragment, binding2, 4)
        )
        binding2.accentImage.setOnClickListener(
          GameActionClickListener(fragment, 24)
        )
        binding2.rule.setOnClickListener(
          GameActionClickListener(fragment, 25)
        )

        binding2.infoText.setOnClickListener(
          FilterClickListener(binding2, fragment, 0)
        )
        binding2.imageView.setOnClickListener(
          FilterClickListener(binding2, fragment, 1)
        )
        // Left out (not in the tree): binding2.toggleButton.setOnClickListener(q_2(binding2, 16))

        binding2.subtitleText.setOnClickListener(
          FilterClickListener(fragment, binding2, 2)
        )
        binding2.titleText.setOnClickListener(
          FilterClickListener(fragment, binding2, 3)
        )
      }

      // Shares a text link. shortUrl is used when present, then url, and otherwise a streaming
      // address ending in the game id. With a null gameItem that suffix becomes the text "null".
      6 -> {
        val whatsAppIntent = Intent()
        whatsAppIntent.action = Intent.ACTION_SEND
        val url = if (fragment.gameItem?.shortUrl.isNullOrEmpty()) {
          if (fragment.gameItem?.url.isNullOrEmpty()) {
            Utils.getShareText(
              fragment.requireContext(),
              "https://media.example/streaming/" + fragment.gameItem?.id
            )
          } else {
            Utils.getShareText(fragment.requireContext(), fragment.gameItem?.url ?: "")
          }
        } else {
          Utils.getShareText(fragment.requireContext(), fragment.gameItem?.shortUrl ?: "")
        }

        // Sent as plain text through a chooser, so the user picks the target app.
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, url)
        whatsAppIntent.setType("text/plain")
        fragment.startActivity(
          Intent.createChooser(
            whatsAppIntent,
            "send to"
          )
        )
      }

      7 -> {
        seekBackward()
      }

      // Shows the selected bookmark's comment on whichever scoreboard is open. The index is
      // checked against availableBookmarkList but used on bookmarkAdapter.bookmarks, so both lists
      // must keep matching positions.
      8 -> {
        if (fragment.bookmarkAdapter != null && fragment.bookmarkAdapter!!.bookmarks.size > 0) {
          if (fragment.getBaseballScoreboardOverlay()?.isShowing == true) {
            // return leaves onClick entirely, so no later overlay is checked.
            if (fragment.selectedBookmarkIndex < 0 || fragment.selectedBookmarkIndex >= fragment.bookmarkControl.availableBookmarkList.size) {
              return
            }
            (fragment.getBaseballScoreboardOverlay().binding.element as FloatingCommentBinding).contentLayout.visibility = View.VISIBLE
            fragment.getBaseballScoreboardOverlay()?.showBookmark(
              fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
            )
          }
          // The baseball and default overlays are tested as separate ifs. The chain below,
          // starting with the score overlay, decides alone whether the final permission branch
          // runs.
          if (fragment.getDefaultScoreboardOverlay()?.showing == true) {
            if (fragment.selectedBookmarkIndex < 0 || fragment.selectedBookmarkIndex >= fragment.bookmarkControl.availableBookmarkList.size) {
              return
            }
            fragment.getDefaultScoreboardOverlay()?.binding?.floatingComment?.contentLayout?.visibility = View.VISIBLE
            fragment.getDefaultScoreboardOverlay()?.showBookmark(
              fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
            )
          }
          if (fragment.getScoreOverlay()?.visible == true) {
            if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
              fragment.getScoreOverlay()?.comment?.root?.visibility = View.VISIBLE
              fragment.getScoreOverlay()?.showBookmark(
                fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
              )
            }
          } else if (fragment.getWeightliftingResultDialog()?.isShowing == true) {
            if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
              fragment.getWeightliftingResultDialog()?.binding?.floatingComment?.contentLayout?.visibility =
                View.VISIBLE
              fragment.getWeightliftingResultDialog()?.showBookmark(
                fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
              )
            }
          } else if (fragment.getVolleyballScoreDialog()?.isShowing == true) {
            if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
              fragment.getVolleyballScoreDialog()?.binding?.floatingComment?.contentLayout?.visibility = View.VISIBLE
              fragment.getVolleyballScoreDialog()?.showBookmark(
                fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
              )
            }
          } else if (fragment.getTennisScoreboardDialog()?.visible == true) {
            if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
              fragment.getTennisScoreboardDialog()?.binding?.floatingComment?.contentLayout?.visibility = View.VISIBLE
              fragment.getTennisScoreboardDialog()?.showBookmark(
                fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
              )
            }
          } else if (fragment.getFootballScoreboardOverlay()?.showing == true) {
            if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
              fragment.getFootballScoreboardOverlay()?.binding?.floatingComment?.contentLayout?.visibility = View.VISIBLE
              fragment.getFootballScoreboardOverlay()?.showBookmark(
                fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
              )
            }
          } else {
            // No scoreboard is open: show the floating comment after the overlay permission check
            val position = fragment.selectedBookmarkIndex
            val selectedBookmark =
              fragment.bookmarkAdapter!!.bookmarks[fragment.selectedBookmarkIndex] as BookmarksItem
            // The fragment is set as the comment overlay's pending callback before the permission
            // check. PermissionsListener then gets the position and the bookmark.
            fragment.getCommentOverlay()?.pendingCallback = fragment

            Dexter.withContext(fragment.requireContext())
              .withPermissions("android.permission.SYSTEM_ALERT_WINDOW")
              .withListener(PermissionsListener(position, selectedBookmark, fragment)).check()
          }
        }
      }

      9 -> {
        showStats()
      }

      // Like toggle. Unliking updates the local game at once, and the count never drops below
      // zero: 5 becomes 4, while 1 or 0 becomes 0. Liking only sends the request, and
      // ApiResponseCallback id 0 handles the result.
      10 -> {
        if (fragment.gameItem?.isLiked == true) {
          fragment.restClient?.deleteLikedGame(fragment.gameId)
          fragment.gameItem?.let { game ->
            game.isLiked = false
            game.no_likes = if (game.no_likes > 1) game.no_likes - 1 else 0
          }
          fragment.updateLikeButton()
        } else {
          fragment.restClient?.likeGameVideo(fragment.gameId, fragment.getPlayerId())
            ?.enqueue(ApiResponseCallback(fragment, 0) as retrofit2.Callback<com.garlato.snipbackai.data.BaseResponse>)
        }
      }

      // Tries to open the web view of the game in a browser-category app. If no such activity
      // exists, a plain VIEW intent with the same address is used.
      11 -> {
        try {
          val intent = Intent.makeMainSelectorActivity(
            Intent.ACTION_MAIN,
            Intent.CATEGORY_APP_BROWSER
          )
          intent.data = Uri.parse(
            "https://media.example/viewmapvideojs/00-" + fragment.gameId + "-00?isStayBrowser=1"
          )
          fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(
            "https://media.example/viewmapvideojs/00-" + fragment.gameId + "-00?isStayBrowser=1"
          )
          fragment.startActivity(intent)
        }
      }

      12 -> {
        fragment.resetBookmarkSelection()
      }

      13 -> {
        onStartSeekSelected()
      }

      14 -> {
        seekForward()
      }

      15 -> {
        onEndSeekSelected()
      }

      16 -> {
        updateBookmark()
      }

      17 -> {
        toggleBottomSheet()
      }

      18 -> {
        shareSession()
      }

      19 -> {
        dismissPrompts()
      }

      // The loading state is shown before the exposure games request. ApiResponseCallback id 1
      // receives the list.
      20 -> {
        fragment.setLoading(true)
        fragment.restClient?.getExposureGamesListCallback(fragment.getPlayerId(), 0, 0L)
          ?.enqueue(ApiResponseCallback(fragment, 1) as retrofit2.Callback<com.garlato.snipbackai.data.ExposureGameListResponse>)
      }

      21 -> {
        dismissDialog()
      }

      22 -> {
        togglePlayback()
      }

      23 -> {
        selectNextBookmark()
      }

      24 -> {
        applyFilters()
      }

      25 -> {
        showOptionsDialog()
      }

      26 -> {
        toggleFilter()
      }

      27 -> {
        dismissDialog2()
      }

      else -> {
        reloadScreenData()
      }
    }
  }

  /**
   * Always starts playback first. Game video moves 3000 ms and is clamped to the end: with
   * duration 10000 at 8500 it seeks to 10000. Other modes move 1000 ms without clamping. At or
   * past the end it moves to the start of the next item, if one exists.
   */
  private fun seekForward() {
    val player = fragment.player!!
    fragment.startPlayback()
    if (player.currentPosition < player.duration) {
      if (fragment.contentType == VideoViewMode.GAMEVIDEO) {
        if (player.currentPosition + 3000 > player.duration) {
          player.seekTo(player.duration)
        } else {
          player.seekTo(player.currentPosition + 3000)
        }
      } else {
        player.seekTo(player.currentPosition + 1000)
      }
    } else if (player.hasNextMediaItem()) {
      player.seekToNextMediaItem()
      player.seekTo(0L)
    }
  }

  /**
   * Steps back 3000 ms for game video and 1000 ms otherwise, but only from 3000 ms or later. So in
   * other modes, 2500 moves to the end of the previous item instead of to 1500. Without a previous
   * item it seeks to 0.
   */
  private fun seekBackward() {
    val player = fragment.player!!
    fragment.startPlayback()
    if (player.currentPosition >= 3000L) {
      if (fragment.contentType == VideoViewMode.GAMEVIDEO) {
        player.seekTo(player.currentPosition - 3000)
      } else player.seekTo(player.currentPosition - 1000)
    } else if (player.hasPreviousMediaItem()) {
      player.seekToPreviousMediaItem()
      player.seekTo(player.duration)
    } else player.seekTo(0L)
  }

  /**
   * statStatus comes from the first stat team, and is -1 when there are none or the value is null.
   * The branch then depends on the game's category code.
   */
  private fun showStats() {
    val statTeams = fragment.repository?.getStatTeamsByGameId(fragment.gameId)
    val statStatus = if (!statTeams.isNullOrEmpty()) {
      statTeams.first().statStatus ?: -1
    } else {
      -1
    }
    // Status 2 means the stats of the game are available
    when (fragment.gameItem?.category) {
      // Baseball, football and weight lifting download a report only at status 2, with loading
      // cleared in the callback. Any other status shows the stats popup.
      SportType.BASEBALL.code -> {
        if (statStatus != 2) {
          fragment.showStatsPopup(statStatus)
        } else {
          fragment.setLoading(true)
          Utils.downloadReport(
            fragment.requireActivity(), fragment.gameId, fragment.getPlayerId(),
            SportType.BASEBALL, { fragment.setLoading(false) }
          )
        }
      }

      // Basketball accepts any status of 1 or more, but needs the overlay permission. Without it,
      // the system permission screen for this package opens with request code 0, and no scoreboard
      // is shown on this tap.
      SportType.BASKETBALL.code -> {
        if (statStatus < 1) {
          fragment.showStatsPopup(statStatus)
        } else if (!Settings.canDrawOverlays(fragment.requireContext())) {
          fragment.startActivityForResult(
            Intent(
              "android.settings.action.MANAGE_OVERLAY_PERMISSION",
              Uri.parse("package:" + fragment.requireContext().packageName)
            ), 0
          )
        } else {
          runIfAdded(fragment, ScoreboardUpdater(fragment, 19))
        }
      }

      SportType.FOOTBALL.code -> {
        if (statStatus != 2) {
          fragment.showStatsPopup(statStatus)
        } else {
          fragment.setLoading(true)
          Utils.downloadReport(
            fragment.requireActivity(), fragment.gameId, fragment.getPlayerId(),
            SportType.FOOTBALL, { fragment.setLoading(false) }
          )
        }
      }

      SportType.WEIGHT_LIFTING.code -> {
        if (statStatus != 2) {
          fragment.showStatsPopup(statStatus)
        } else {
          fragment.setLoading(true)
          Utils.downloadReport(
            fragment.requireActivity(), fragment.gameId, fragment.getPlayerId(),
            SportType.WEIGHT_LIFTING, { fragment.setLoading(false) }
          )
        }
      }

      SportType.TENNIS.code -> {
        if (statStatus != 2) {
          fragment.showStatsPopup(statStatus)
        } else {
          // Tennis and volleyball stats that are neither report-visible nor public are shown only
          // through runIfInOrganization.
          if (fragment.gameItem?.statReportVisibility != 1 && fragment.gameItem?.game_public != 1) {
            fragment.runIfInOrganization { fragment.showTennisStats() }
            return
          }
          fragment.showTennisStats()
        }
      }

      SportType.VOLLEYBALL.code -> {
        if (statStatus != 2) {
          fragment.showStatsPopup(statStatus)
        } else {
          if (fragment.gameItem?.statReportVisibility != 1 && fragment.gameItem?.game_public != 1) {
            fragment.runIfInOrganization { fragment.showVolleyballStats() }
            return
          }
          fragment.showVolleyballStats()
        }
      }

      else -> {
        // Other categories only show the popup. At status 2 nothing happens.
        if (statStatus != 2) {
          fragment.showStatsPopup(statStatus)
        }
      }
    }
  }

  /**
   * Saves the edited range of the selected bookmark. The range seekbar values are in milliseconds
   * and are divided by 1000 for seconds.
   */
  private fun updateBookmark() {
    if (fragment.bookmarkControl.availableBookmarkList.isNotEmpty() && fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
      val startTime = PlaybackUtils.computeTimelinePosition(
        fragment.requireContext(), fragment.gameId, fragment.sessionItems,
        fragment.rangeSeekbar!!.selectedMaxValue.toDouble() / 1000
      )

      // For example, a minimum of 12000 and a maximum of 27000 give a duration of 15.0.
      val duration =
        (fragment.rangeSeekbar!!.selectedMaxValue.toDouble() - fragment.rangeSeekbar!!.selectedMinValue
          .toDouble()) / 1000
      // An isGlobal of 3 sends isGlobal 1, and 4 sends isPrivate 1. Any other value sends 0 for
      // both.
      val isGlobal =
        if (fragment.bookmarkControl.availableBookmarkList[fragment.selectedBookmarkIndex].isGlobal == 3) 1 else 0
      val isPrivate =
        if (fragment.bookmarkControl.availableBookmarkList[fragment.selectedBookmarkIndex].isGlobal == 4) 1 else 0
      fragment.restClient?.apply {
        val bookmarkId =
          fragment
            .bookmarkControl.availableBookmarkList[fragment.selectedBookmarkIndex].id!!
        val comment = fragment.bookmarkControl
          .availableBookmarkList[fragment.selectedBookmarkIndex]
          .bookmark_comment ?: ""
        // Rating and like are always sent as 0 and an empty string. The user id comes from
        // preferences and defaults to 0.
        val rating = 0
        val like = ""
        editBookmark(
          bookmarkId, startTime, duration, rating, like, comment,
          isGlobal, isPrivate, fragment.preferences?.getInt("user_id", 0) ?: 0
        )
      }

      // The selection is reset even when restClient is null and no request was sent.
      fragment.resetBookmarkSelection()
    }
  }

  /**
   * Any state other than collapsed, including half-expanded or dragging, collapses the sheet and
   * hides the keyboard.
   */
  private fun toggleBottomSheet() {
    // Toggle the state of the bottom sheet
    if (fragment.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
      fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    } else {
      hideKeyboard(fragment.requireActivity())
      fragment.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }
  }

  /**
   * The adapters must exist, since they are set up when the filter dialog opens. The reel dialog
   * opens only if at least one of the tag, roster, all-bookmarks or audio filters is set.
   */
  private fun applyFilters() {
    fragment.selectedBookmarks = fragment.bookmarkAdapter2?.selectedMappings!!
    fragment.selectedRosterUsers = fragment.rosterAdapter?.selectedItems!!
    if (fragment.selectedBookmarks.isEmpty() && fragment.selectedRosterUsers
        .isEmpty() && fragment.allBookmarks.isEmpty() && !fragment.audioSelected
    ) {
      showToast(
        fragment.requireContext(), "You should have at least one filter applied",
        true
      )
    } else {
      fragment.isEditing = false
      fragment.getStatsRenderer()?.showCreateReelDialog(fragment.requireActivity(), fragment)
    }
  }

  /**
   * Maps the checked adapter2 button to 1, 2 or 3 for BookmarkDialogClickListener. The first
   * option uses PhoneShareDialogClickListener id 3, and cancel uses id 28.
   */
  private fun showOptionsDialog() {
    val bookmarkAction = if (fragment.adapter2?.myButton?.isChecked == true) {
      1
    } else if (fragment.adapter2?.teamsButton?.isChecked == true) {
      2
    } else {
      3
    }
    val alertDialog = Dialog(fragment.requireActivity())

    val binding = ShareDialogBinding.inflate(LayoutInflater.from(fragment.activity))

    alertDialog.setContentView(binding.root)
    binding.firstOptionButton.setOnClickListener(
      PhoneShareDialogClickListener(fragment, alertDialog, 3)
    )
    binding.secondOptionButton.setOnClickListener(
      BookmarkDialogClickListener(fragment, alertDialog, bookmarkAction)
    )
    binding.cancelButton.setOnClickListener(CancelDialogClickListener(alertDialog, 28))
    alertDialog.show()
  }

  /**
   * Captures a frame of the video, and skips it while live.
   */
  private fun dismissDialog() {
    if (!fragment.isLive) {
      fragment.captureFrame()
    }
  }

  private fun dismissDialog2() {
    fragment.dialog?.dismiss()
  }

  /**
   * Resets every filter to its empty state. The selection goes back to the placeholder reel, the
   * adapters are cleared, and custom tags are reloaded from the repository. Only then are snip
   * type selection and the bookmark list refreshed, so they see the cleared filters.
   */
  private fun reloadScreenData() {
    fragment.uncheckAllFilters()
    fragment.audioSelected = false
    fragment.allBookmarks.clear()
    fragment.selectedBookmarks.clear()
    fragment.selectedRosterUsers.clear()

    // This is the placeholder entry whenever case 5 has filled the list. The fallback text covers
    // an empty list.
    fragment.snipReel = fragment.snipReels.firstOrNull()
    fragment.binding2!!.infoText.text =
      fragment.snipReel?.name ?: "Select Snipreel"
    if (fragment.footerBinding != null) {
      fragment.footerBinding?.selectedItem = (fragment.snipReel)
      fragment.footerBinding!!.notifyDataSetChanged()
    }

    fragment.bookmarkAdapter2?.clearSelection()
    fragment.rosterAdapter?.clearSelection()
    if (fragment.gameBinding != null) {
      fragment.gameBinding?.allPlayers?.clear()
      fragment.gameBinding?.notifyDataSetChanged()
    }
    fragment.pendingItems.clear()
    fragment.rosterAdapter?.setTeams(fragment.roasterUsers.toList())
    fragment.buildTagList()
    fragment.bookmarkControl.setBookmarkCustomTag(
      fragment.repository
        ?.getBookmarkCustomTagById(fragment.gameId) as ArrayList<BookmarkTagMapping>
    )
    if (fragment.bookmarkAdapter2 != null) {
      fragment.bookmarkAdapter2?.setItems(fragment.bookmarkControl.bookmarkCustomTags.toList())
    }

    fragment.onSnipTypeSelected(fragment.adapter2)
    fragment.refreshBookmarkList(fragment.bookmarkControl.availableBookmarkList)
  }

  /**
   * Turns off the browser prompt preference and leaves the screen.
   */
  private fun dismissPrompts() {
    fragment.preferences?.edit {
      putBoolean("pref_prompt_show_in_browser", false)
    }
    // When the bookmark fragment is present, the stack is popped up to and including the entry
    // named after LiveVideoPlayerFragment's canonical class name.
    if (fragment.isBookmarkFragmentAdded()) {
      fragment.requireActivity().supportFragmentManager.popBackStack(
        LiveVideoPlayerFragment::class.java.getCanonicalName(),
        FragmentManager.POP_BACK_STACK_INCLUSIVE
      )
    } else {
      AppFragmentHelper.popBackStackIfNeeded(fragment.requireActivity() as AppMainActivity)
    }
    // Hides every scoreboard or result overlay that is still showing.
    if (fragment.getWeightliftingResultDialog()?.isShowing == true) {
      fragment.getWeightliftingResultDialog()?.hide()
    }
    if (fragment.getBaseballScoreboardOverlay()?.isShowing == true) {
      fragment.getBaseballScoreboardOverlay()?.hide()
    }
    if (fragment.getScoreOverlay()?.visible == true) {
      fragment.getScoreOverlay()?.hide()
    }
    if (fragment.getVolleyballScoreDialog()?.isShowing == true) {
      fragment.getVolleyballScoreDialog()?.hide()
    }
    if (fragment.getTennisScoreboardDialog()?.visible == true) {
      fragment.getTennisScoreboardDialog()?.hide()
    }
    if (fragment.getFootballScoreboardOverlay()?.showing == true) {
      fragment.getFootballScoreboardOverlay()?.hide()
    }
    if (fragment.getDefaultScoreboardOverlay()?.showing == true) {
      fragment.getDefaultScoreboardOverlay()?.hide()
    }
  }

  private fun togglePlayback() {
    // A tap pauses while playing, or while not ready yet with playback wanted (buffering), and
    // starts playback otherwise.
    if (fragment.player!!.isPlaying || fragment.isControlsVisible && fragment.player!!.playWhenReady) {
      fragment.pausePlayback()
    } else {
      // In bookmark mode a valid selection is loaded first, so playback resumes on that bookmark.
      if (fragment.contentType === VideoViewMode.BOOKMARKS) {
        if (fragment.selectedBookmarkIndex >= 0 && fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size) {
          fragment.playBookmark(
            fragment.selectedBookmarkIndex,
            fragment.bookmarkControl
              .availableBookmarkList[fragment.selectedBookmarkIndex]
          )
        }
      }
      fragment.startPlayback()
    }
  }

  /**
   * Flips the audio flag and reapplies all filters with the current tag and roster selections. The
   * third list is always empty here.
   */
  private fun toggleFilter() {
    fragment.audioSelected = !fragment.audioSelected
    fragment.bookmarkControl.filterBookmarks(
      fragment.bookmarkAdapter2?.selectedMappings ?: ArrayList(),
      fragment.rosterAdapter?.selectedItems ?: ArrayList(), ArrayList(), fragment.allBookmarks,
      fragment.audioSelected, VideoPlayerFragment.filterActive, fragment.teamSide
    )
  }

  /**
   * Marks the end handle as active: the start and holder are dimmed, and the end is drawn red with
   * white text.
   */
  private fun onEndSeekSelected() {
    // Update UI to reflect that the end seek bar is selected
    fragment.bottomControlsBinding!!.end.apply {
      setBackgroundResource(R.drawable.start_curve_disabled_green)
    }

    fragment.bottomControlsBinding!!.start.apply {
      setBackgroundResource(R.drawable.start_curve_disabled_green)
    }

    fragment.bottomControlsBinding!!.beginEndHolder.apply {
      setBackgroundResource(R.drawable.start_curve_disabled_green)
    }

    fragment.bottomControlsBinding!!.start.apply {
      fragment.tintCompoundDrawables(this, R.color.colorBeginTextDisabled)
      setTextColor(
        ResourcesCompat.getColor(
          fragment.resources, R.color.colorBeginTextDisabled,
          fragment.requireContext().theme
        )
      )
    }

    fragment.bottomControlsBinding!!.end.apply {
      setBackgroundResource(R.drawable.end_curve_red)
    }

    fragment.bottomControlsBinding!!.end.apply {
      fragment.tintCompoundDrawables(this, R.color.colorWhite)
      setTextColor(
        ResourcesCompat.getColor(
          fragment.resources, R.color.colorWhite,
          fragment.requireContext().theme
        )
      )
    }

    // Update the current marker position
    fragment.markerPosition = MarkerPosition.END

    // Seek to the new position
    val position = fragment.rangeSeekbar!!.selectedMaxValue!!.toLong()
    Log.d(
      fragment.logTag,
      "bindListeners: jump to = $position"
    )
    fragment.player!!.seekTo(position)
  }

  /**
   * Marks the start handle as active, with white start text and disabled-colour end text.
   */
  private fun onStartSeekSelected() {
    // Update UI to reflect that the start seek bar is selected
    fragment.bottomControlsBinding!!.end.apply {
      setBackgroundResource(R.drawable.end_curve)
    }

    fragment.bottomControlsBinding!!.start.apply {
      setBackgroundResource(R.drawable.start_curve)
    }

    fragment.bottomControlsBinding!!.beginEndHolder.apply {
      setBackgroundResource(R.drawable.end_curve)
    }

    fragment.bottomControlsBinding!!.start.apply {
      fragment.tintCompoundDrawables(this, R.color.colorWhite)
      setTextColor(
        ResourcesCompat.getColor(
          fragment.resources, R.color.colorWhite,
          fragment.requireContext().theme
        )
      )
    }

    fragment.bottomControlsBinding!!.end.apply {
      setBackgroundResource(R.drawable.end_curve)
      fragment.tintCompoundDrawables(this, R.color.colorEndTextDisabled)
      setTextColor(
        ResourcesCompat.getColor(
          fragment.resources, R.color.colorEndTextDisabled,
          fragment.requireContext().theme
        )
      )
    }

    // Update the current marker position
    fragment.markerPosition = MarkerPosition.START

    // Seek to the new position
    val position = fragment.rangeSeekbar!!.selectedMinValue!!.toLong()
    Log.d(
      fragment.logTag,
      "bindListeners: jump to = $position"
    )
    fragment.player!!.seekTo(position)
  }

  private fun selectNextBookmark() {
    // Check if available bookmarks list is not empty
    if (fragment.bookmarkControl.availableBookmarkList.isNotEmpty()) {
      // If current bookmark index is less than the last index of available bookmarks list
      // Increment the current bookmark index, else set it to 0
      fragment.selectedBookmarkIndex =
        if (fragment.selectedBookmarkIndex < fragment.bookmarkControl.availableBookmarkList.size - 1)
          // With 3 bookmarks, index 2 wraps to 0, and an unset index of -1 becomes 0.
          fragment.selectedBookmarkIndex + 1 else 0

      // Call onBookmarkClicked for the selected bookmark
      fragment.onBookmarkClicked(
        fragment.selectedBookmarkIndex, fragment.bookmarkControl
          .availableBookmarkList[fragment.selectedBookmarkIndex]
      )
    }
  }

  /**
   * Opens the first session with status 1 using its stream address as the only path. gameItem and
   * repository must be non-null, or sessions!! throws.
   */
  private fun shareSession() {
    val paths = ArrayList<String>()
    val sessions = fragment.gameItem?.let { game ->
      fragment.repository?.getSessionByGameId(game.id)
    }
    val sessionItem = sessions!!.filter { it.status == 1 }
    if (sessionItem.isNotEmpty()) {
      paths.add(sessionItem.first().rtmp_stream_url.toString())
      // If the bookmark fragment is present it is popped instead, and no player is opened on this
      // tap.
      if (fragment.isBookmarkFragmentAdded()) {
        AppFragmentHelper.popBackStackIfNeeded(fragment.requireActivity() as AppMainActivity)
      } else {
        AppFragmentHelper.addFragment(
          fragment.activity as AppMainActivity,
          FragmentFactory.newPlayerFragment(
            fragment.gameItem?.id!!, fragment.gameItem?.uniqueId!!,
            fragment.gameItem?.name!!, paths
          )
        )
      }
    }
  }
}
