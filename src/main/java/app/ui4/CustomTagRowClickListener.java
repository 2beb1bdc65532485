/*
 * Forwards a click on a custom-tag row to the adapter's listener, choosing the callback by the
 * action code fixed at construction. Code 0 removes the tag from the adapter's items and reports
 * the removal, code 1 reports a plain tag click, and any other code reports an action click. The
 * adapter is held by reference, so the removal edits the adapter's own list.
 */
package app.ui4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.CustomTag;

import java.util.ArrayList;

public final class CustomTagRowClickListener implements View.OnClickListener {

    public final CustomTagDashboardAdapter adapter;
    public final CustomTag tag;
    public final int action;

    public CustomTagRowClickListener(CustomTagDashboardAdapter adapter, CustomTag tag, int action){
        this.action = action;
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public final void onClick(View v){
        switch (this.action){
            case 0:

                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.tag, "$currentTag");
                ArrayList items = this.adapter.items;
                // The index is looked up before the tag is removed, because afterwards indexOf
                // would no longer find it; remove then drops only the first equal element.
                this.adapter.notifyItemRemoved(items.indexOf(this.tag));
                this.adapter.items.remove(this.tag);
                this.adapter.listener.onTagRemoved(this.tag);
                break;
            case 1:

                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.tag, "$currentTag");
                this.adapter.listener.onTagClicked(this.tag);
                break;
            default:

                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.tag, "$currentTag");
                this.adapter.listener.onTagActionClicked(this.tag);

        }
    }
}
