/*
 * Holds the set of component versions and the registrar together, exactly as passed in, with no
 * copying or checks.
 */
package platforminfo;

import java.util.Set;

/** Builds the user agent from the library versions of the components and of the registrar. */
public final class UserAgentPublisher {
    public final Set<LibraryVersion> versions;
    public final VersionRegistrar registrar;

    public UserAgentPublisher(Set<LibraryVersion> versions, VersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
