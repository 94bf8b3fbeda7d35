/*
 * STAND-IN for android.test.AndroidTestCase, the base of Android's instrumentation test runner,
 * which no registry serves. It keeps the JUnit 3 form (a TestCase whose public void test…() methods
 * are the tests) and runs those methods under Robolectric, so the main looper and the application
 * context that the tested classes need are there.
 */
package android.test;

import junit.framework.TestCase;

import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Android's class run by JUnit 3, this one has no getContext(), and its runner never calls
 * setUp() or tearDown().
 */
@RunWith(AndroidTestCase.Runner.class)
public abstract class AndroidTestCase extends TestCase {

    /** Runs each public void no-argument test…() method of the class under Robolectric. */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> computeTestMethods() {
            return testMethods(getTestClass().getJavaClass());
        }

        /** The test class as loaded in Robolectric's sandbox needs the same methods. */
        @Override
        protected HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
            return new HelperTestRunner(bootstrappedTestClass) {
                @Override
                protected List<FrameworkMethod> computeTestMethods() {
                    return testMethods(getTestClass().getJavaClass());
                }
            };
        }

        private static List<FrameworkMethod> testMethods(Class<?> testClass) {
            List<FrameworkMethod> methods = new ArrayList<>();
            for (Method m : testClass.getMethods()) {
                if (m.getName().startsWith("test") && m.getParameterCount() == 0
                        && m.getReturnType() == void.class && !Modifier.isStatic(m.getModifiers())) {
                    methods.add(new FrameworkMethod(m));
                }
            }
            return methods;
        }
    }
}
