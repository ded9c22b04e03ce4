// Stand-in for the INFOnline reach-measurement library (IOLib), which the registry does not serve.
// The measurement server is not rebuilt: a session keeps its events and consent in memory and sends nothing.
// Member names are the ones the calling code uses.
package de.infonline.lib;

/** A view event: which view, in which state, with a comment and a category. */
public final class IOLViewEvent {
    public String identifier;
    public String state;
    public String comment;
    public String category;
}
