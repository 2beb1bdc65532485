/*
 * Packages a deferred RestClientController call as a Runnable: the constructor captures the
 * controller, an index and an operation code, and run() later passes that index to one of two
 * game-data methods.
 */
package com.garlato.snipbackai.rest;

public final class ControllerRunnable implements Runnable {
   public final int operation;
   public final RestClientController controller;
   public final int index;

   public ControllerRunnable(RestClientController controller, int index, int operation) {
      this.operation = operation;
      this.controller = controller;
      this.index = index;
   }

   // Operation 0 selects the first controller handler, any other value the second.
   @Override
   public final void run() {
      int operation = this.operation;
      int index = this.index;
      RestClientController controller = this.controller;
      switch(operation) {
      case 0:
         controller.getGameDataById(index);
         return;
      default:
         controller.getGameData(index);
      }
   }
}
