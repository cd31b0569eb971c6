/*
 * Stand-in for the device's OpenGL ES 2.0 driver: a proxy that draws nothing. It hands out new ids
 * for the objects libGDX creates, reports shaders as compiled and programs as linked, names its
 * version and answers every other call with a default value.
 */
package com.bradetia.game.host;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLStandIn implements InvocationHandler {
    private int ids;

    public static GL20 gl20() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, new GLStandIn());
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, new GLStandIn());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if ((name.startsWith("glCreate") || name.startsWith("glGen")) && type == int.class) {
            return ++ids;
        }
        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
            IntBuffer params = (IntBuffer) args[2];
            params.put(params.position(), 1);
        }
        if (name.equals("glGetString")) {
            return "OpenGL ES 2.0";
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }
}
