/*
 * Part of the stand-in lab server (see LabServer): finds the method that answers a call. Each area
 * class holds one public static method per SOAP method, named as the method, taking the Call.
 */
package labserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class Methods {
    private static final String[] AREAS = {"Login", "ControlPanel", "LabConfirm", "HomeSampling", "Financial", "EmailSys"};

    static void answer(Call call) throws Exception {
        for (String area : AREAS) {
            Class<?> type;
            try {
                type = Class.forName("labserver." + area);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method m : type.getMethods())
                if (m.getName().equals(call.method)) {
                    try {
                        m.invoke(null, call);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                    return;
                }
        }
        throw new Exception("Unknown method " + call.method);
    }
}
