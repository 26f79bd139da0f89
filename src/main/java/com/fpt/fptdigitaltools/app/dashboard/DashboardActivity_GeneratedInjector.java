package com.fpt.fptdigitaltools.app.dashboard;

/** Lets the activity component inject DashboardActivity. */
public interface DashboardActivity_GeneratedInjector {
    void injectDashboardActivity(DashboardActivity dashboardActivity);
}
