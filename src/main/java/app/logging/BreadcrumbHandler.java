/*
 * Declares one callback that receives a breadcrumb event.
 */
package app.logging;

import w4.BreadcrumbEvent;

public interface BreadcrumbHandler {
    void register(BreadcrumbEvent breadcrumbEvent);
}
