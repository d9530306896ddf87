/*
 * Copies one file's bytes to another in 1024-byte chunks and reports the outcome as a status code.
 * It returns 0 on success and -1 when any IOException occurs, including a missing source file.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileCopyUtil {

    /**
     * 拷贝文件：使用FileInputStream读取源文件，FileOutputStream写入目标文件
     */

    public static int copyFile(File sourceFile , File targetFile) {
        FileInputStream input = null;
        FileOutputStream output = null;

        try {
            // 打开源文件和目标文件的文件输入输出流
            input = new FileInputStream(sourceFile);
            // Opening the target creates it or truncates its existing content, so an empty source
            // leaves an empty target and still returns 0.
            output = new FileOutputStream(targetFile);

            byte[] buffer = new byte[1024];
            int n;
            // 读取源文件，并写入目标文件
            while ((n = input.read(buffer)) > 0) {
                output.write(buffer, 0, n);
            }

            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // 关闭输入输出流
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each stream is closed in its own try, so a failure while closing the input still
            // lets the output close.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
