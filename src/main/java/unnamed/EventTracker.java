/*
 * Implements every listener callback with the same body: each reads the system clock twice in a
 * row, subtracts the readings, and prints only when that gap exceeds a fixed threshold. No
 * callback reads its arguments or keeps state, so calls may come in any order and the data maps
 * are not read.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

class EventTracker implements EventListener2 {

    @Override
    public void trackStart(Map<String, Object> data) {
        // Two clock reads taken back to back give the time spent between them, in milliseconds.
        // Nothing runs between them here, so the gap is at most the cost of one clock call.
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        // Printing happens only when the gap exceeds the constant. For example, a gap of 0 or 1 ms
        // fails this test, and the method returns without output.
        if(elapsed > 1692001323798L){
            // The output is the gap followed by the text that StringDecoder returns for the two
            // byte arrays.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackPause(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackEvent(int eventId, String message, Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackResume(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackStop(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackError(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackProgress(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackComplete(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackSkip(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void trackExit(Map<String, Object> data) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323798L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
