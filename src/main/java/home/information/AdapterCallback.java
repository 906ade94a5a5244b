/*
 * Holds the InformationFragment that initView gives the information list adapter as its listener.
 */
package home.information;

public final class AdapterCallback {

  public final InformationFragment fragment;

  public AdapterCallback(InformationFragment informationFragment) {
    this.fragment = informationFragment;
  }
}
