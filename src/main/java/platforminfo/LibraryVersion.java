package platforminfo;

/** A library name and its version, one part of the user agent, as components provide it. */
public final class LibraryVersion {
}
