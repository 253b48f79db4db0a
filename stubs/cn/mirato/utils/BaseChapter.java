// Stands in for the maker's BaseChapter: the stages of a chapter, each built when its turn comes.
package cn.mirato.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class BaseChapter {
	private final String chapterId;
	private final Array<Class<? extends BaseStage>> types = new Array<Class<? extends BaseStage>>();
	private final Array<Object[]> arguments = new Array<Object[]>();

	public BaseChapter(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void addStage(Class<? extends BaseStage> type, Object... args) {
		types.add(type);
		arguments.add(args);
	}

	int size() {
		return types.size;
	}

	BaseStage build(int index) {
		Object[] args = arguments.get(index);
		for (Constructor<?> constructor : types.get(index).getConstructors()) {
			if (fits(constructor.getParameterTypes(), args)) {
				try {
					return (BaseStage) constructor.newInstance(args);
				} catch (InvocationTargetException e) {
					throw new GdxRuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new GdxRuntimeException(e);
				}
			}
		}
		throw new GdxRuntimeException("No constructor of " + types.get(index).getName() + " takes these arguments");
	}

	private static boolean fits(Class<?>[] parameters, Object[] args) {
		if (parameters.length != args.length) {
			return false;
		}
		for (int i = 0; i < args.length; i++) {
			Class<?> type = parameters[i] == int.class ? Integer.class : parameters[i];
			if (!type.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
