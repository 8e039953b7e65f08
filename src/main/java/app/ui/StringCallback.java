/*
 * Callback interface with a single method that receives a String message.
 */
package app.ui;

public interface StringCallback {
  void onMessage(String str);
}
