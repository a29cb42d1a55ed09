/*
 * Implements every screen command with one shared body that reads the clock twice and prints only
 * if the gap between the reads passes a fixed limit. No fields exist, so open, close, reset and
 * release can be called in any order or repeatedly with the same effect.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ScreenController implements ScreenControl {
    @Override
    public void open() {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        // The gap is the time between two consecutive clock reads, so with a normal clock it stays
        // near 0 ms, well under the limit, and nothing is printed.
        if(elapsed > 1692001323799L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void close() {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323799L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323799L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323799L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showMessage(int level, String message) {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323799L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis() ;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323799L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
