/** Stand-in name for the library's merged lambda class built by DispatchLambda's default branch (kind, handler, entry). */
package actions;

import filter.FilterEntry;

import handlers.EntryHandler;

public final class EntryLambda {
    public final int kind;
    public final EntryHandler handler;
    public final FilterEntry entry;

    public EntryLambda(int kind, EntryHandler handler, FilterEntry entry) {
        this.kind = kind;
        this.handler = handler;
        this.entry = entry;
    }
}
