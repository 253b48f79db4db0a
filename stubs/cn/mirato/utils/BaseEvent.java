// Stands in for the maker's BaseEvent: the host's callbacks.
package cn.mirato.utils;

public interface BaseEvent {
	void onWrong(String knowledgeId);
}
