/*
 * ComponentFactory that stores one object and, on create, hands it with the ComponentContainer to
 * one of six static helpers picked by the constructor's int.
 */
package com.google.firebase.components;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class Hello_2 implements ComponentFactory {
    public final int Hello;
    public final Object default__3;

    public Hello_2(Object obj, int i) {
        this.Hello = i;
        this.default__3 = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Modes 0 to 4 go to Component helpers with the object uncast; 5 or any other value casts
        // it to Qualified for DefaultHeartBeatController, so an object that is not Qualified
        // throws ClassCastException.
        switch (this.Hello) {
            case 0:
                return Component.extends__3(this.default__3, componentContainer);
            case 1:
                return Component.package__3(this.default__3, componentContainer);
            case 2:
                return Component.finally__2(this.default__3, componentContainer);
            case 3:
                return Component.default__3(this.default__3, componentContainer);
            case 4:
                return Component.Hello(this.default__3, componentContainer);
            default:
                return DefaultHeartBeatController.extends__3((Qualified) this.default__3, componentContainer);
        }
    }
}
