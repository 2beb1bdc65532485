package app.listeners;

import com.garlato.snipbackai.data.Organization;

/**
 * Told which organization was picked in the organization list.
 */
public interface OrganizationSelectListener {
    void onOrganizationSelected(Organization organizationItem);
}
