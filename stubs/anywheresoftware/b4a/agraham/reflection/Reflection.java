// Stand-in for agraham's Reflection library: calls methods by name on java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    static Class<?> type(String name) throws ClassNotFoundException {
        // Only int and float map to primitives in this stub; the Reflection library also maps
        // names such as java.lang.boolean and java.lang.long.
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.float": return float.class;
            default: return Class.forName(name);
        }
    }

    static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] types = new Class<?>[names == null ? 0 : names.length];
        for (int i = 0; i < types.length; i++)
            types[i] = type(names[i]);
        return types;
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Method m = Class.forName(className).getMethod(method, types(types));
        return m.invoke(null, args == null ? new Object[0] : args);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return Target.getClass().getMethod(method, types(types)).invoke(Target, args);
    }

    /** Calls a one-argument method, the argument given as text and converted to the named type. */
    public Object RunMethod2(String method, String arg, String typeName) throws Exception {
        Class<?> t = type(typeName);
        Object value = arg;
        if (t == int.class)
            value = (int) Double.parseDouble(arg);
        else if (t == float.class)
            value = Float.parseFloat(arg);
        return Target.getClass().getMethod(method, t).invoke(Target, value);
    }
}
