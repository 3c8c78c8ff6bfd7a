/*
 * Copies two classes out of the jar named first and writes them under the directory named second,
 * using the package path of each class. Each class streams from a ClassReader through a filtering
 * ClassVisitor into its own ClassWriter. The visitor passes every method on except two, which it
 * drops by name. The jar stays open while both classes are processed.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.ClassVisitor;
import jdk.internal.org.objectweb.asm.ClassWriter;
import jdk.internal.org.objectweb.asm.MethodVisitor;
import jdk.internal.org.objectweb.asm.Opcodes;

/**
 * Writes copies of android-all's Context and ContextWrapper without their hidden getUser() and
 * getUserId(), which the SDK's public android.jar leaves out and BaseApplication declares with its own
 * types. The app compiles against these copies; the build deletes them once it has compiled.
 * Usage: HiddenApiStripper android-all.jar classes-dir
 */
public class HiddenApiStripper {
    public static void main(String[] args) throws Exception {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (String name : new String[] {"android/content/Context", "android/content/ContextWrapper"}) {
                // With no flags, max stack sizes and frames are not recomputed. They are written
                // as read, which stays valid because only whole methods are removed.
                ClassWriter writer = new ClassWriter(0);
                try (InputStream in = jar.getInputStream(jar.getEntry(name + ".class"))) {
                    new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM8, writer) {
                        @Override
                        public MethodVisitor visitMethod(int access, String method, String descriptor,
                                String signature, String[] exceptions) {
                            // Returning null drops the method completely. The match is on the name
                            // alone, so every overload of either name is removed.
                            return method.equals("getUser") || method.equals("getUserId") ? null
                                    : super.visitMethod(access, method, descriptor, signature, exceptions);
                        }
                    }, 0);
                }
                // The name uses slashes, so Context lands at
                // classes-dir/android/content/Context.class, the layout a compiler classpath
                // expects.
                Path out = Paths.get(args[1], name + ".class");
                // Creates android/content on the first class; on the second it finds the directory
                // already there and does nothing.
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
