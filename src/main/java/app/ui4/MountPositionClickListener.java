/*
 * Click handler for a saved camera mount position, with the action chosen at construction: 0
 * applies the position, 1 opens the edit dialog, and any other value deletes it. All three need
 * the position's unique id and the adapter's MountPositionArgs; if either is null, the click does
 * nothing. Applying records the zoom through FirebaseUtil and sends the matching preset command
 * through the args' DialogHelper. Editing hides the title and pre-fills the dialog with the stored
 * name and zoom. Deleting calls the REST client with a MountPositionCallback in mode 1.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import com.garlato.snipbackai.data.MountPositionData;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;

import java.lang.ref.WeakReference;

import app.binding.ButtonGridBinding;
import app.stats.CameraCommand;
import app.stats.ClickType;
import app.stats.PresetSlot;
import app.ui.DialogHelper;
import app.ui.MountPositionArgs;
import app.ui.MountPositionCallback;

public final class MountPositionClickListener implements View.OnClickListener {
   /**
    * 0 applies the position, 1 edits it, and any other value deletes it.
    */
   public final int action;
   public final MountPositionData positionItem;
   public final MountPositionAdapter owner;

   public MountPositionClickListener(MountPositionData mountPositionData, MountPositionAdapter mountPositionAdapter, int action) {
      this.action = action;
      this.positionItem = mountPositionData;
      this.owner = mountPositionAdapter;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            Intrinsics.checkNotNullParameter(this.positionItem, "$positionItem");
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Number uniqueId = this.positionItem.getUnique_id();
            // Without a unique id the click is ignored; the id is the key the zoom update is
            // written under.
            if (uniqueId != null) {
               int id = uniqueId.intValue();
               MountPositionArgs args = this.owner.listener;
               if (args != null) {
                  Integer position = this.positionItem.getPosition();
                  int slot;
                  if (position != null) {
                     slot = position;
                  } else {
                     // A missing position uses 101. That value reaches the preset 1 command only
                     // if it equals none of the PRESET_2 to PRESET_9 codes.
                     slot = 101;
                  }

                  double defaultZoom = 0.0;
                  Double zoomLevel = this.positionItem.getZoom_level();
                  // A missing zoom level is sent as 0.0.
                  double zoom = defaultZoom;
                  if (zoomLevel != null) {
                     zoom = zoomLevel;
                  }

                  FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
                  // The activity is wrapped in a WeakReference before it goes to FirebaseUtil, and
                  // the zoom is written under the id as a string; for example, id 42 becomes "42".
                  firebaseUtil.updateZoomPercentage(new WeakReference<>(args.activity), String.valueOf(id), zoom);
                  // map the stored preset slot to its camera command, preset 1 as fallback
                  int code = PresetSlot.PRESET_2.getCode();
                  String deviceId = args.deviceId;
                  String command;
                  DialogHelper fragment;
                  int clickType;
                  // Each level compares the slot with the next preset code. For example, a slot
                  // equal to PRESET_4's code stops at the third test and sends
                  // CameraCommand.PRESET_4. Every branch uses SINGLE_CLICK, so only the command
                  // varies.
                  if (slot == code) {
                     fragment = args.fragment;
                     clickType = ClickType.SINGLE_CLICK.getValue();
                     command = CameraCommand.PRESET_2.getValue();
                  } else {
                     code = PresetSlot.PRESET_3.getCode();
                     fragment = args.fragment;
                     if (slot == code) {
                        clickType = ClickType.SINGLE_CLICK.getValue();
                        command = CameraCommand.PRESET_3.getValue();
                     } else {
                        code = PresetSlot.PRESET_4.getCode();
                        fragment = args.fragment;
                        if (slot == code) {
                           clickType = ClickType.SINGLE_CLICK.getValue();
                           command = CameraCommand.PRESET_4.getValue();
                        } else {
                           code = PresetSlot.PRESET_5.getCode();
                           fragment = args.fragment;
                           if (slot == code) {
                              clickType = ClickType.SINGLE_CLICK.getValue();
                              command = CameraCommand.PRESET_5.getValue();
                           } else {
                              code = PresetSlot.PRESET_6.getCode();
                              fragment = args.fragment;
                              if (slot == code) {
                                 clickType = ClickType.SINGLE_CLICK.getValue();
                                 command = CameraCommand.PRESET_6.getValue();
                              } else {
                                 code = PresetSlot.PRESET_7.getCode();
                                 fragment = args.fragment;
                                 if (slot == code) {
                                    clickType = ClickType.SINGLE_CLICK.getValue();
                                    command = CameraCommand.PRESET_7.getValue();
                                 } else {
                                    code = PresetSlot.PRESET_8.getCode();
                                    fragment = args.fragment;
                                    if (slot == code) {
                                       clickType = ClickType.SINGLE_CLICK.getValue();
                                       command = CameraCommand.PRESET_8.getValue();
                                    } else {
                                       code = PresetSlot.PRESET_9.getCode();
                                       fragment = args.fragment;
                                       if (slot == code) {
                                          clickType = ClickType.SINGLE_CLICK.getValue();
                                          command = CameraCommand.PRESET_9.getValue();
                                       } else {
                                          // PRESET_1's own code is never tested, so a slot equal
                                          // to it also lands here along with every unmatched slot.
                                          clickType = ClickType.SINGLE_CLICK.getValue();
                                          command = CameraCommand.PRESET_1.getValue();
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  Activity activity = args.activity;
                  // The device id and activity come from the shared args, not from the position,
                  // so the command goes to the device named in the args.
                  fragment.updateMountDevice(clickType, activity, command, deviceId);
                  return;
               }
            }
            break;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(this.positionItem, "$positionItem");
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Number uniqueId = this.positionItem.getUnique_id();
            if (uniqueId != null) {
               uniqueId.intValue();
               MountPositionArgs args = this.owner.listener;
               if (args != null) {
                  String name = this.positionItem.getName();
                  String positionName = name;
                  if (name == null) {
                     // A null name becomes an empty string, so the dialog always receives a
                     // non-null name to pre-fill.
                     positionName = "";
                  }

                  Integer position = this.positionItem.getPosition();
                  if (position != null) {
                     position.intValue();
                  }

                  double defaultZoom = 0.0;
                  Double zoomLevel = this.positionItem.getZoom_level();
                  double zoom = defaultZoom;
                  if (zoomLevel != null) {
                     zoom = zoomLevel;
                  }

                  args.binding.titleText.setVisibility(View.GONE);
                  // zoomRef is shared through the args, so setting it before the dialog opens lets
                  // any code holding the same reference see this position's zoom. The double is
                  // narrowed to float here.
                  args.zoomRef.element = (float) zoom;
                  args.fragment.showAddMountPositionDialog(args.activity, args.deviceId, positionName, args.adapter, true, args.binding, args.zoomValue, zoom);
               }
            }
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(this.positionItem, "$positionItem");
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Number uniqueId = this.positionItem.getUnique_id();
            if (uniqueId != null) {
               int id = uniqueId.intValue();
               MountPositionArgs args = this.owner.listener;
               if (args != null) {
                  Integer position = this.positionItem.getPosition();
                  int slot;
                  if (position != null) {
                     slot = position;
                  } else {
                     // Delete falls back to slot 1 when the position is null, unlike apply, which
                     // uses 101.
                     slot = 1;
                  }

                  RestClientController restClient = args.fragment.getRestClient();
                  ButtonGridBinding binding = args.binding;
                  MountPositionAdapter adapter = args.adapter;
                  // The adapter and binding from the args are passed to MountPositionCallback in
                  // mode 1, which receives the reply to the delete request.
                  restClient.deleteMountPostions(id, slot, new MountPositionCallback(adapter, binding, 1));
               }
            }
         }
      }

   }
}
