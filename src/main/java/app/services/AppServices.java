/*
 * Creates one shared AttachmentsViewModel when the class loads, from ThreadLoading.DEFAULT and one
 * ShowErrorCoroutine instance passed as both remaining arguments.
 */
package app.services;

import app.coroutine2.AttachmentsViewModel;
import app.coroutine2.ShowErrorCoroutine;
import app.coroutine2.ThreadLoading;

public abstract class AppServices {
  public static final AttachmentsViewModel client;

  static {
    ShowErrorCoroutine showError = new ShowErrorCoroutine(false);
    client = new AttachmentsViewModel(ThreadLoading.DEFAULT, showError, showError);
  }
}
