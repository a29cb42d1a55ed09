/*
 * Integer tags passed to onTrigger to say what prompted an upload.
 */
package unnamed;

interface UploadTrigger {
    int TRIGGER_STARTUP = 1;
    /**
     * 上报触发标签
     */

    int TRIGGER_BATCH = 2;
    int TRIGGER_TIMEOUT = 3;
    void onTrigger(int tag);
}
