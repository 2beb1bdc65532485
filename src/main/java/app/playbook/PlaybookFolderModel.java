/*
 * Mutable tree-node model holding a playbook, a type code, an expanded flag, a list of child items
 * and a nesting level. It has value equality, a hash and a readable string over all five fields.
 * The constructor takes a bit mask saying which arguments to replace with defaults. isExpanded and
 * childLevel always start as false and 0.
 */
package app.playbook;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.ArrayList;

public final class  PlaybookFolderModel {

    public Playbook playbook;
    public Integer type;
    public boolean isExpanded;
    /**
     * The reference is final but the list is not, and equality and hashing read its contents. They
     * therefore change as children are added.
     */
    public final ArrayList childItemList;
    public int childLevel;

    public PlaybookFolderModel(Playbook playbook, Integer type, ArrayList childItemList, int i) {
        // Bits of i pick the default for playbook (1), type (2) and childItemList (8).
        if ((i & 2) != 0) {
            type = 0;
        }
        // Example: a mask of 10 (8 | 2) gives type 0 and a new empty child list, while keeping the
        // playbook that was passed in.
        ArrayList playbookChild = (i & 8) != 0 ? new ArrayList<>() : childItemList;
        if ((i & 1) != 0) {
            playbook = null;
        }
        this.playbook = playbook;
        this.type = type;
        this.isExpanded = false;
        this.childItemList = playbookChild;
        this.childLevel = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof  PlaybookFolderModel)) return false;
        PlaybookFolderModel other = ( PlaybookFolderModel) obj;
        if (!Intrinsics.areEqual(this.playbook, other.playbook)) return false;
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        if (this.isExpanded != other.isExpanded) return false;
        if (!Intrinsics.areEqual(this.childItemList, other.childItemList)) return false;
        return this.childLevel == other.childLevel;
    }

    public final int hashCode() {
        Playbook playBook = this.playbook;
        // Follows the data-class pattern: each field's hash is added and the sum multiplied by 31,
        // with null counting as 0 and expanded as 1. childLevel is added last without a multiply.
        int result = (playBook == null ? 0 : playBook.hashCode()) * 31;
        Integer num = this.type;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        boolean expanded = this.isExpanded;
        int expandedHash = expanded ? 1 : 0;

        result = (result + expandedHash) * 31;
        ArrayList arrayList = this.childItemList;
        result = (result + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        return Integer.hashCode(this.childLevel) + result;
    }

    public final String toString() {
        Playbook playBook = this.playbook;
        Integer num = this.type;
        boolean expanded = this.isExpanded;
        ArrayList arrayList = this.childItemList;
        int level = this.childLevel;
        StringBuilder sb = new StringBuilder("PlayBookDataFolderModel(playbook=");
        sb.append(playBook);
        sb.append(", type=");
        sb.append(num);
        sb.append(", isExpanded=");
        sb.append(expanded);
        sb.append(", childItemList=");
        sb.append(arrayList);
        sb.append(", childLevel=");
        sb.append(level);
        sb.append(")");
        return sb.toString();
    }
}
