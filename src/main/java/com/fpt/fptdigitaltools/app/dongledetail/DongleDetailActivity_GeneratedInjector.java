package com.fpt.fptdigitaltools.app.dongledetail;

/** Lets the activity component inject DongleDetailActivity. */
public interface DongleDetailActivity_GeneratedInjector {
  void injectDongleDetailActivity(DongleDetailActivity dongleDetailActivity);
}
