/*
 * Holds an immutable record of one tracked query: a numeric id, the request options it describes,
 * a last-use value, and complete and active flags. The constructor rejects one combination of
 * options. The other members give value semantics over all five fields, so records with equal
 * fields compare equal and hash alike.
 */
package app.query;

import request.RequestOptions;

public final class TrackedQuery {
    public final long id;
    public final RequestOptions querySpec;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public TrackedQuery(long id, RequestOptions querySpec, long lastUse, boolean complete, boolean active) {
        this.id = id;
        // Options that load all data are accepted only when they are also the default options. Any
        // other such options throw IllegalArgumentException before any field is set.
        if (querySpec.loadsAllData() && !querySpec.isDefault()) {
            throw new IllegalArgumentException("Can't create TrackedQuery for a non-default query that loads all data");
        } else {
            this.querySpec = querySpec;
            this.lastUse = lastUse;
            this.complete = complete;
            this.active = active;
        }
    }

    /**
     * Compares exact classes rather than using instanceof, so only another TrackedQuery with the
     * same id, options, last use and both flags is equal.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o != null && o.getClass() == TrackedQuery.class) {
            TrackedQuery trackedQuery = (TrackedQuery) o;
            return this.id == trackedQuery.id && this.querySpec.equals(trackedQuery.querySpec) && this.lastUse == trackedQuery.lastUse && this.complete == trackedQuery.complete && this.active == trackedQuery.active;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Folds the five fields in declaration order with the factor 31, covering the same fields
        // that equals compares.
        int i = Long.valueOf(this.id).hashCode() * 31;
        int hashCode = (this.querySpec.hashCode() + i) * 31;
        long lastUse = this.lastUse;
        return ((Boolean.valueOf(this.complete).hashCode() + ((Long.valueOf(lastUse).hashCode() + hashCode) * 31)) * 31) + Boolean.valueOf(this.active).hashCode();
    }

    public final String toString() {
        long id = this.id;
        RequestOptions querySpec = this.querySpec;
        long lastUse = this.lastUse;
        boolean complete = this.complete;
        boolean active = this.active;
        StringBuilder sb = new StringBuilder("TrackedQuery{id=");
        sb.append(id);
        sb.append(", querySpec=");
        sb.append(querySpec);
        sb.append(", lastUse=");
        sb.append(lastUse);
        sb.append(", complete=");
        sb.append(complete);
        sb.append(", active=");
        sb.append(active);
        sb.append("}");
        return sb.toString();
    }
}
