// Stand-in for Minecraft's EntityView (class_1924).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    List<class_1297> getOtherEntities(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);
}
